/*
 * Declares the two agreement checks a service must provide: one that reports through
 * AgreementCallback, and one tied to a Context that reports through ActivityAgreementCallback.
 */
package com.calverex.smart.ai.privacy.api

import android.content.Context
import unnamed.ActivityAgreementCallback
import unnamed.AgreementCallback
import unnamed.BaseService

abstract class AbsAIPrivacyService : BaseService() {
    abstract fun checkAgreement(type: String, callback: AgreementCallback)

    abstract fun checkAgreementInActivity(
        context: Context,
        type: String,
        callback: ActivityAgreementCallback
    )
}
