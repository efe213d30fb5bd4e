/*
 * Data for creating a claim, handled by a Moshi generated adapter. platform, description and both
 * police fields fall back to their defaults when omitted. remedyConfig and claimBlockingReason
 * accept null, and preferredResolution maps to the JSON key customerPreferredResolution in both
 * directions.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.resolve.model.enums.PreAssessmentResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateClaimRequest(

    val preAssessmentId: String,
    val platform: String = "android",
    val claimType: ClaimType,
    val description: String = "",
    val policeReportNumber: String = "",
    val policeDepartment: String = "",
    @Json(name = "customerPreferredResolution") val preferredResolution: CustomerPreferredResolutionType,
    val instanceItems: List<CreateClaimItem>,
    val remedyConfig: RemedyConfig?,
    val claimBlockingReason: PreAssessmentResult?,
    val customerProvidedTrackingURL: String,
    val customerProvidedTrackingId: String,
    val customerProvidedCarrierName: String

)
