/*
 * Holds one AI agreement config for a type. isEmptyConfig treats it as absent when every text
 * field is null or blank.
 */
package com.calverex.smart.ai.privacy.api

data class AIAgreementInfo(
    val link: String? = null,
    val version: String? = null,
    val sign: Int = 0,
    val agreementDesc: String? = null,
    val titleCode: String? = null,
    val nameCode: String? = null
) {
    /**
     * sign is not checked here, so a config with only sign set still counts as empty.
     */
    fun isEmptyConfig(): Boolean {
        return link.isNullOrBlank() &&
            version.isNullOrBlank() &&
            agreementDesc.isNullOrBlank() &&
            titleCode.isNullOrBlank() &&
            nameCode.isNullOrBlank()
    }

    companion object {
        const val SIGN_AGREED = 2
    }
}
