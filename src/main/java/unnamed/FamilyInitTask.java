/*
 * Initialises the family module at launch: the family service takes up the home the user last had.
 */
package unnamed;

import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.commonbiz.family.FamilyManagerService;

public class FamilyInitTask implements Runnable {
    public static final class Holder {
        public static final FamilyInitTask INSTANCE = new FamilyInitTask();
    }

    @Override
    public void run() {
        BaseService service = ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
        if (service instanceof FamilyManagerService) {
            ((FamilyManagerService) service).initialize();
        }
    }
}
