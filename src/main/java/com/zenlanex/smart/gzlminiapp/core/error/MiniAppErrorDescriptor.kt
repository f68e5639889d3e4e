/*
 * Declares a type that can supply its own optional MiniAppError.
 */
package com.zenlanex.smart.gzlminiapp.core.error

import unnamed.MiniAppError

/**
 * 自描述接口：返回自定义错误信息。
 */
interface MiniAppErrorDescriptor {
    fun getError(): MiniAppError?
}
