/*
 * A node of a DSL container: the container it lives in once it is set up.
 */
package unnamed

import com.calverex.smart.dpcore.container.base.IContainer

abstract class DSLNode {
    var container: IContainer? = null
}
