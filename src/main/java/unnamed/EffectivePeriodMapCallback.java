/*
 * Holds an EffectivePeriodActivity in a public final field set once by the constructor, and
 * presents it as a MapDataCallback; the class declares no methods of its own.
 */
package unnamed;

import com.calverex.smart.scene.construct.extension.EffectivePeriodActivity;
import com.calverex.smart.scene.ext.api.bridge.MapDataCallback;

public final class EffectivePeriodMapCallback implements MapDataCallback {

    public final EffectivePeriodActivity activity;

    public EffectivePeriodMapCallback(EffectivePeriodActivity effectivePeriodActivity) {
        this.activity = effectivePeriodActivity;
    }
}
