/*
 * Shows a check icon checked or not (its drawable picks the look by the selected state).
 */
package unnamed;

import android.widget.ImageView;

public class CheckIconUtil {
    public static void setChecked(ImageView icon, boolean checked) {
        icon.setSelected(checked);
    }
}
