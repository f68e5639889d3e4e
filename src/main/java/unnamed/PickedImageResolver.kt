/*
 * Turns an album pick into a file path: a file uri is used as it is; other content is copied to
 * the caller's file path, or to a new file in the cache when none is given.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import com.calverex.smart.android.common.utils.L
import java.io.File
import java.io.IOException

object PickedImageResolver {
    @JvmStatic
    fun resolvePath(activity: Activity, data: Intent?, customFilePath: String): String? {
        val uri = data?.data ?: return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        val target = if (customFilePath.isNotEmpty()) File(customFilePath)
        else File(activity.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        return try {
            val input = activity.contentResolver.openInputStream(uri) ?: return null
            target.parentFile?.mkdirs()
            input.use { src -> target.outputStream().use { src.copyTo(it) } }
            target.absolutePath
        } catch (e: IOException) {
            L.e("PickedImageResolver", "cannot read $uri: $e")
            null
        }
    }
}
