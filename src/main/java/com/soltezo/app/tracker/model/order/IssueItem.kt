/*
 * Holds one item of an order issue.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds IssueItemJsonAdapter for this class instead of using reflection; all seven
 * properties are nullable and default to null, so any subset of keys maps.
 */
@JsonClass(generateAdapter = true)
data class IssueItem(
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "issueItemId") val issueItemId: String? = null,
    @Json(name = "issueItemStatus") val issueItemStatus: String? = null,
    @Json(name = "issueItemStatusReason") val issueItemStatusReason: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "orderItemId") val orderItemId: String? = null,
    @Json(name = "shipmentId") val shipmentId: String? = null,
)
