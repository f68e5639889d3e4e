/*
 * Initialises the family module at launch: the home manager starts from the home it last had.
 */
package unnamed;

public class FamilyInitTask implements Runnable {
    public static final class Holder {
        public static final FamilyInitTask INSTANCE = new FamilyInitTask();
    }

    @Override
    public void run() {
        HomeManager.restoreCurrentHome();
    }
}
