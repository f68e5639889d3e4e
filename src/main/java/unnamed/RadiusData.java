/* Corner radii of a RadiusLinearLayout child and the paths built from them at layout. */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public class RadiusData {
    public boolean enabled;
    public float[] radii;
    public RectF bounds;
    public Path path;
    public Path clipPath;
}
