/*
 * The scene dashboard view.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout

class SceneDashboardView(context: Context) : FrameLayout(context)
