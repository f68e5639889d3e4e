/*
 * Holds a flow of the scenes that a query selects.
 */
package unnamed

import com.calverex.smart.scene.model.NormalScene
import kotlinx.coroutines.flow.Flow

class SceneFlowHolder(val flow: Flow<List<NormalScene>>)
