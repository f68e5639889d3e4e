/*
 * Startup pipeline step whose only work is calling CallModuleHolder.init().
 */
package com.calverex.smart.ai.toy.call

import com.calverex.smart.api.start.AbstractPipeLineRunnable
import unnamed.CallModuleHolder

class AiToyCallPipeLine : AbstractPipeLineRunnable() {
    override fun run() {
        CallModuleHolder.init()
    }
}
