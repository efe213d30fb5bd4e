/*
 * Remedy details and shipments, parsed from JSON by a Moshi-generated adapter.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass
import com.soltezo.app.resolve.model.enums.RemedyType

/**
 * Only remedyId is non-null, so JSON that lacks it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class RemedyFulfillment(
    val description: String? = null,
    val issueId: String?,
    val remedyId: String,
    val remedyType: RemedyType? = null,
    val shipments: List<RemedyShipment>? = null,
    val status: String? = null,
    val title: String? = null
)
