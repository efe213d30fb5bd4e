/*
 * Holds claim details for an order decoded from JSON: claim type, createdAt, issue id and items,
 * status texts, route result, and running and total claim values.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so an object with any subset of these keys, even none, decodes.
 */
@JsonClass(generateAdapter = true)
data class OrderClaimInfo(
    @Json(name = "claimType") val claimType: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "issueId") val issueId: String? = null,
    @Json(name = "issueItems") val issueItems: List<IssueItem>? = null,
    @Json(name = "issueStatus") val issueStatus: String? = null,
    @Json(name = "issueStatusHeader") val issueStatusHeader: String? = null,
    @Json(name = "issueStatusReason") val issueStatusReason: String? = null,
    @Json(name = "routeResult") val routeResult: String? = null,
    @Json(name = "runningClaimValue") val runningClaimValue: Int? = null,
    @Json(name = "totalClaimValue") val totalClaimValue: Int? = null
)
