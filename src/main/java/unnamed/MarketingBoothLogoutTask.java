/*
 * On logout, drops the extra booth request parameters that the signed-in user's pages stored.
 */
package unnamed;

import com.calverex.smart.marketing.booth.api.AbsMarketingBoothService;

import java.util.Map;

public class MarketingBoothLogoutTask implements Runnable {
    @Override
    public void run() {
        AbsMarketingBoothService service =
                (AbsMarketingBoothService) AppContextHolder.findService(AbsMarketingBoothService.class.getName());
        Map<String, String> params = service == null ? null : service.getExpandRequestParams();
        if (params != null) {
            params.clear();
        }
    }
}
