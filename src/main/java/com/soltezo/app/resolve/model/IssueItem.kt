/*
 * Immutable data model for one item in an issue. Only id is required, every other property
 * defaults to null, and Moshi generates its JSON adapter.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueItem(
	val id: String,
	val imageUrl: String? = null,
	val issueItemStatus: String? = null,
	val issueItemStatusReason: String? = null,
	val name: String? = null,
	val price: Int? = null,
	val orderItemId: String? = null,
	val shipmentId: String? = null,
	val sourceProductID: String? = null,
	val count: Int? = null
)
