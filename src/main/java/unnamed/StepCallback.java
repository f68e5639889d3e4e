/*
 * Links the step counter to the sport manager it reports to.
 */
package unnamed;

import com.calverex.smart.messagepush.sport.SportManagerServiceImpl;
import com.calverex.smart.messagepush.sport.StepManager;

public class StepCallback implements StepManager.Callback {
    public final SportManagerServiceImpl service;

    public StepCallback(SportManagerServiceImpl service) {
        this.service = service;
    }
}
