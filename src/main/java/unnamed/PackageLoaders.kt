/*
 * Loading of mini-app sub packages. The default loader keeps each package as one file under
 * files/gzl_packages/<name>; CACHE_FIRST uses that file when it exists and otherwise downloads the
 * package from its url into it, off the main thread. The listener hears the outcome on the main
 * thread unless the returned job was cancelled first.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.bean.PagesDeclare
import com.zenlanex.smart.gzlminiapp.core.bean.SubPackageInfo
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

enum class LoadPolicy { CACHE_FIRST }

class PackageLoadRequest(val miniAppInfo: MiniAppInfo, val subPackage: SubPackageInfo, val name: String)

open class PackageLoadListener {
    open fun onLoaded(path: String) {}
    open fun onFailed(error: String) {}
}

class PackageLoadJob {
    @Volatile
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

interface PackageLoader {
    fun load(request: PackageLoadRequest, listener: PackageLoadListener, policy: LoadPolicy): PackageLoadJob
}

class FilePackageLoader : PackageLoader {
    private val io = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    override fun load(request: PackageLoadRequest, listener: PackageLoadListener, policy: LoadPolicy): PackageLoadJob {
        val job = PackageLoadJob()
        val file = File(PathUtils.getAppContext().filesDir, "gzl_packages/${request.name}")
        if (file.exists()) {
            main.post { if (!job.cancelled) listener.onLoaded(file.path) }
            return job
        }
        val url = request.subPackage.url
        if (url.isNullOrEmpty()) {
            main.post { if (!job.cancelled) listener.onFailed("package_url_missing") }
            return job
        }
        io.execute {
            val tmp = File(file.path + ".part")
            val error = try {
                file.parentFile?.mkdirs()
                URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                if (!tmp.renameTo(file)) throw IOException("rename failed")
                null
            } catch (e: Exception) {
                tmp.delete()
                "package_download_failed: ${e.message}"
            }
            main.post {
                if (!job.cancelled) {
                    if (error == null) listener.onLoaded(file.path) else listener.onFailed(error)
                }
            }
        }
        return job
    }
}

object PackageLoaders {
    @JvmStatic
    var defaultLoader: PackageLoader = FilePackageLoader()
}

/** One sub package download from the mini-app's download host, timed from start to finish. */
class PackageDownloadTask(private val downloadHost: Any?) {
    private var startTime = 0L

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun finish(name: String, error: String?) {
        GZLLog.i("PackageDownloadTask", "package $name from $downloadHost: ${error ?: "ok"} in ${System.currentTimeMillis() - startTime}ms")
    }
}

/** The sub packages a page lives in: pagesDeclare.pages maps a page path to its package name (or names); main package pages map to null. */
object PackageListResolver {
    class Resolved(val packages: List<String>)

    @JvmStatic
    fun resolve(pagesDeclare: PagesDeclare, pagePath: String?): Resolved {
        val packages = when (val declared = pagesDeclare.pages?.get(declaredPath(pagesDeclare, pagePath))) {
            is String -> listOf(declared)
            is Collection<*> -> declared.filterIsInstance<String>()
            else -> emptyList()
        }
        return Resolved(packages)
    }

    /** The page path as pages is keyed: no query or leading slash, the entry page for an empty path, redirected when not declared. */
    @JvmStatic
    fun declaredPath(pagesDeclare: PagesDeclare, pagePath: String?): String {
        var path = PathUtils.normalizePath(pagePath).orEmpty()
        if (path.isEmpty()) path = pagesDeclare.entryPagePath.orEmpty()
        if (pagesDeclare.pages?.containsKey(path) != true) {
            pagesDeclare.pagesRedirect?.get(path)?.let { path = it }
        }
        return path
    }
}
