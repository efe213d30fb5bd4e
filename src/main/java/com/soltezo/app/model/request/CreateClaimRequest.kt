package com.soltezo.app.model.request

import com.squareup.moshi.JsonClass

/**
 * Request body for creating a claim.
 */
@JsonClass(generateAdapter = true)
data class CreateClaimRequest(
    val issueType: String,
    val items: List<CreateClaimItem>,
    val description: String?,
    val policeDepartment: String?,
    val policeReportNumber: String?,
    val source: String,
    val isMerchantReimbursementRequest: Boolean = false,
    val platform: String = "android"
)
