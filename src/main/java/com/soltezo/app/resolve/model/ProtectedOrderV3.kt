/*
 * Order model with V3 instance items plus required preAssessmentId and claims; shippingDetails,
 * instanceItems and phoneVerificationRequired may be null.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProtectedOrderV3(
    val id: String,
    val createdOn: Date,
    val shippingDetails: ProtectedShippingDetails?,
    val email: String,
    val instanceItems: List<ProtectedInstanceItemV3>?,
    val phoneVerificationRequired: Boolean?,
    val orderNumber: String,
    val preAssessmentId: String,
    val claims: List<Claim>
)
