/*
 * Holds the loaded scenes as a flow.
 */
package unnamed

import com.calverex.smart.scene.model.NormalScene
import kotlinx.coroutines.flow.MutableStateFlow

class SceneStateHolder(val scenes: MutableStateFlow<List<NormalScene>> = MutableStateFlow(emptyList()))
