/*
 * A DSL node that provides an adapter: the container attaches it, asks it for its adapter
 * (createAdapter), binds that adapter (bindAdapter), detaches and releases it.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.dpcore.bean.ExtParam
import com.calverex.smart.dpcore.container.base.IContainer

abstract class BaseAdapterProvider : DSLNode() {
    open fun attach(context: Context?, container: IContainer?, extParam: ExtParam) {
        this.container = container
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun bindAdapter(adapter: RecyclerView.Adapter<*>)

    open fun detach() {
    }

    open fun release() {
    }
}
