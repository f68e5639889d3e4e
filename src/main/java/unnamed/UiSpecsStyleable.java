/*
 * The styled attributes of the uispecs views, in the order the views read them.
 */
package unnamed;

import com.calverex.smart.uispecs.R;

public class UiSpecsStyleable {
    /** 0: icon drawable, 1: icon type code, 2: background colour. */
    public static final int[] IconView = R.styleable.IconView;
}
