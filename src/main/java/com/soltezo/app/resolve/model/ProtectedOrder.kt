/*
 * Holds one order from JSON, where id, createdOn, email and orderNumber are required, while
 * shipping details, items and the verification flag may be null.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProtectedOrder (
        val id: String,
        val createdOn: Date,
        val shippingDetails: ProtectedShippingDetails?,
        val email: String,
        val instanceItems: List<ProtectedInstanceItem>?,
        val phoneVerificationRequired: Boolean?,
        val orderNumber: String
)
