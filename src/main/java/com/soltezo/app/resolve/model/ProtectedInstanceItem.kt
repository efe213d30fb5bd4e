/*
 * Holds one item with fourteen properties, of which only id, orderItemId, name and createdOn are
 * non-null. The annotation makes Moshi use ProtectedInstanceItemJsonAdapter from this package.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProtectedInstanceItem(
    val id: String,
    val orderItemId: String,
    val issueId: String?,
    val shipmentId: String?,
    val name: String,
    val imageUrl: String?,
    val sourceProductId: String?,
    val issueStatus: ProtectedIssueStatus?,
    val lastDateToFileClaim: Date?,
    val claimEligible: Boolean?,
    val price: Double?,
    val createdOn: Date,
    val updatedOn: Date?,
    val eligibleForPerishable: Boolean?,
)
