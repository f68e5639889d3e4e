/*
 * The marketing booth's logout clean-up: the signed-out user's extra request parameters go.
 */
package unnamed;

public class MarketingBoothLogoutTask implements Runnable {
    @Override
    public void run() {
        MarketingBoothHolder.expandRequestParams.clear();
    }
}
