/*
 * What the audio-folder requests share: the cloud client and the scope their tasks run on.
 */
package unnamed

import com.calverex.smart.android.network.Business
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AudioFolderModule {
    val business = Business()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
