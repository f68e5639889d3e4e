/*
 * Side icon of the camera panel's passive-call overlay.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PassiveCallSideIconView extends AppCompatImageView {
    public PassiveCallSideIconView(Context context) {
        super(context);
    }
}
