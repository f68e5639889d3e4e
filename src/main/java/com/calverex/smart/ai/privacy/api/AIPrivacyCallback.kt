/*
 * Result of an AI agreement check: agreed, or not with the error that stopped the check.
 */
package com.calverex.smart.ai.privacy.api

interface AIPrivacyCallback {
    fun onResult(error: Throwable?, agreed: Boolean)
}
