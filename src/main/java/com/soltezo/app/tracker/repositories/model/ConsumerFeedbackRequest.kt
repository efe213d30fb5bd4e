/*
 * Holds the body of a consumer feedback request, with a Moshi-generated JSON adapter. Only the
 * three nullable properties that default to null may be absent from the input.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ConsumerFeedbackRequest(
    val orderId: String,
    val shipmentId: String,
    val customerId: String,
    val accountEmailId: String,
    val trackingNumber: String,
    val sourceOrderId: String,
    val carrier: String,
    val merchantId: String,
    val createdOn: Date,
    val issueCategory: String,
    val dispatcherStatus: String? = null,
    val description: List<String>,
    val providerId: String? = null,
    val source: String? = null,
    val updatedOn: Date,
    val notes: String,
)
