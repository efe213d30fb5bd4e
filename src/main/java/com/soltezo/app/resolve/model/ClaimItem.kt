/*
 * Holds one claim item for a generated Moshi adapter: id, orderItemId and remedyType are required,
 * updatedOn must be passed but may be null, and the rest default when absent, price to 0f.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.RemedyType
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ClaimItem(
    val id: String,
    val orderItemId: String,
    val updatedOn: Date?,
    val shipmentId: String? = null,
    val price: Float? = 0f,
    val name: String? = null,
    val imageUrl: String? = null,
    val claimItemStatus: String? = null,
    val claimItemsStatusReason: String? = null,
    val claimFileWindowEnd: Date? = null,
    val remedyType: RemedyType,
)
