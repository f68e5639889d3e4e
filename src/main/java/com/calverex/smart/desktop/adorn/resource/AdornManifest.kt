/*
 * Describes a frame animation stored in a directory: load parses manifest.json there with
 * fastjson, and framePaths resolves each listed frame name against that directory.
 */
package com.calverex.smart.desktop.adorn.resource

import com.alibaba.fastjson.JSON
import java.io.File

class AdornManifest {
    var version: Int = 1
    var fps: Int = 24
    var frames: List<String>? = null

    fun framePaths(dir: File): List<String> = frames.orEmpty().map { File(dir, it).absolutePath }

    companion object {
        private const val NAME = "manifest.json"

        fun load(dir: File): AdornManifest? {
            val f = File(dir, NAME)
            if (!f.exists()) return null
            // Returns null if the file is missing, cannot be read or parsed, or lists no frames,
            // so a returned manifest always has at least one frame.
            return runCatching { JSON.parseObject(f.readText(), AdornManifest::class.java) }.getOrNull()
                ?.takeIf { !it.frames.isNullOrEmpty() }
        }
    }
}
