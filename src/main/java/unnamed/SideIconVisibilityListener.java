/*
 * The passive-call overlay's side-icon listener, under the name its controller's field uses.
 */
package unnamed;

import com.calverex.smart.ipc.camera.panel.ui.screen.passive.PassiveCallOverlayController;

public interface SideIconVisibilityListener extends PassiveCallOverlayController.OnSideIconVisibilityListener {
}
