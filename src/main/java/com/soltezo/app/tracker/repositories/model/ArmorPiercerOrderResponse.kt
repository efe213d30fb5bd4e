/*
 * Moshi-parsed response holding a nullable list of network orders, so callers must check for null.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.order.NetworkOrder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArmorPiercerOrderResponse(
    val orders: List<NetworkOrder>?
)
