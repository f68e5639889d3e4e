/*
 * The styled attributes SlideUnlockView reads by index: 0 background, 1 shadow colour, 2 thumb
 * background, 3 thumb lock, 4 thumb unlock, 5 tip text, 6 tip colour.
 */
package unnamed;

import com.calverex.smart.ipc.camera.ui.R;

public class SlideUnlockStyleable {
    public static final int[] ATTRS = R.styleable.SlideUnlockView;
}
