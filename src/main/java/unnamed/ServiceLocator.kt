/*
 * Service lookup by abstract class name, in the instance and static forms the code calls; both
 * read the one ServiceRegistry.
 */
package unnamed

class ServiceLocator private constructor() {

    fun findService(name: String): BaseService? = ServiceRegistry.getInstance().getService(name)

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(name: String): T? = findService(name) as T?

    companion object {
        private val INSTANCE = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = INSTANCE

        fun findService(name: String): BaseService? = INSTANCE.findService(name)
    }
}
