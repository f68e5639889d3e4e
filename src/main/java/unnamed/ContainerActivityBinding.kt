/* Views of the container activity's layout (activity_base_container). */
package unnamed

import android.widget.FrameLayout
import androidx.cardview.widget.CardView

class ContainerActivityBinding(
    val root: FrameLayout,
    val titleBar: TitleBarBinding,
    val contentFrame: FrameLayout,
    val miniAppContainer: CardView
)
