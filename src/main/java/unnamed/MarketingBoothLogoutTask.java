/*
 * The marketing booth's logout clean-up: the signed-out user's extra request parameters go, both
 * the shared ones and those the booth service holds.
 */
package unnamed;

import com.calverex.smart.marketing.booth.api.AbsMarketingBoothService;

public class MarketingBoothLogoutTask implements Runnable {
    @Override
    public void run() {
        MarketingBoothHolder.expandRequestParams.clear();
        AbsMarketingBoothService service =
                (AbsMarketingBoothService) AppContextHolder.findService(AbsMarketingBoothService.class.getName());
        if (service != null) {
            service.getExpandRequestParams().clear();
        }
    }
}
