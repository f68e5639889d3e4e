/*
 * Keep-annotated mutable holder of recovery state: an availability flag plus nullable project,
 * root-space and SaaS identifiers.
 */
package com.calverex.smart.spatail.business

import androidx.annotation.Keep

@Keep
data class SpatialComposeRecoverBean(
    var available: Boolean = false,
    var projectId: String? = null,
    var rootSpaceId: String? = null,
    var saasId: String? = null,
    var lastComposeProjectSaasId: String? = null
)
