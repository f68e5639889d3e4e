/*
 * A DSL node whose content is a list: the container sets it up (onInit), shows it (onAttach), binds
 * the node's adapter to its data (bindAdapter) and lets it go (onRelease).
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.dpcore.bean.ExtParam
import com.calverex.smart.dpcore.container.base.IContainer

abstract class BaseContainerNode : DSLNode() {
    abstract val adapter: RecyclerView.Adapter<*>

    open fun onInit(context: Context?, container: IContainer?, extParam: ExtParam) {
        this.container = container
    }

    open fun onAttach() {
    }

    open fun onRelease() {
    }

    abstract fun bindAdapter(adapter: RecyclerView.Adapter<*>)
}
