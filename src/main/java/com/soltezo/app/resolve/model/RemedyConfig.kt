/*
 * Optional refund contacts and shipping details; every field defaults to null, so an empty object
 * is valid.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemedyConfig(
    val refundToEmail: String? = null,
    val refundToPhoneNumber: String? = null,
    val shippingDetails: ProtectedShippingDetails? = null,
)
