/*
 * Chooses the implementation of a UI component: the native one is the only variant this build
 * carries, so a variant named in the layout other than "native" falls back to it (logged).
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import com.calverex.smart.android.common.utils.L
import kotlin.reflect.KClass

class ComponentDelegateFactory(
    private val context: Context,
    private val componentN: String?,
    private val api: KClass<*>,
    private val nativeCreator: (Context, AttributeSet?, Int) -> Any
) {
    fun create(): Any {
        if (!componentN.isNullOrEmpty() && componentN != "native") {
            L.w("ComponentDelegateFactory", "variant $componentN of ${api.simpleName} is not available, using native")
        }
        return nativeCreator(context, null, 0)
    }
}
