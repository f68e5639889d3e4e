/*
 * Accepts PostMessage objects for posting and exposes flushQueue to flush queued messages.
 */
package com.calverex.smart.camera.skt.impl

import unnamed.PostMessage

interface IPostOffice {
    fun flushQueue()

    fun postMessage(message: PostMessage)
}
