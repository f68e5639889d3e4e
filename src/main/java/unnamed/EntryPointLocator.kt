/*
 * The app's singleton object graph: hands out the implementation of a Hilt entry point interface.
 * Each entry point and the repositories behind it are created once.
 */
package unnamed

import android.app.Application
import com.calverex.smart.scene.construct.aircaft.PlugEditScenePedestalServiceImpl
import com.calverex.smart.scene.pedestal.repo.EditScenePedestalRepositoryImpl
import com.calverex.smart.scene.pedestal.repo.ScenePedestalRepositoryImpl

object EntryPointLocator {
    private val entryPoints: Map<Class<*>, Lazy<Any>> = mapOf(
        PlugEditScenePedestalServiceImpl.EditScenePedestal::class.java to lazy {
            val repository = EditScenePedestalRepositoryImpl()
            object : PlugEditScenePedestalServiceImpl.EditScenePedestal {
                override fun editScenePedestalRepository() = repository
            }
        },
        PlugEditScenePedestalServiceImpl.ScenePedestal::class.java to lazy {
            val repository = ScenePedestalRepositoryImpl()
            object : PlugEditScenePedestalServiceImpl.ScenePedestal {
                override fun scenePedestalRepository() = repository
            }
        }
    )

    @JvmStatic
    fun <T> get(application: Application?, type: Class<T>): T =
        type.cast(entryPoints[type]?.value ?: throw IllegalArgumentException("no entry point " + type.name))
}
