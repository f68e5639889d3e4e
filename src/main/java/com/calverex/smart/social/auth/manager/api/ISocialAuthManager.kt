/*
 * Contract for authorizing or revoking access on a platform named by string, with results reported
 * through nullable callbacks.
 */
package com.calverex.smart.social.auth.manager.api

import unnamed.SocialAuthCallback
import unnamed.SocialRevokeAuthCallback

interface ISocialAuthManager {
    fun authorize(platform: String, callback: SocialAuthCallback?)
    fun revokeAuthorize(platform: String, callback: SocialRevokeAuthCallback?)
}
