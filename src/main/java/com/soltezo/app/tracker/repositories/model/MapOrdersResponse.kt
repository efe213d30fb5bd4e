/*
 * Response listing orders, merchants keyed by string, and carbon offset projects, the last read
 * from the JSON key "carbon_offset_projects"; each part may be null.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapOrdersResponse(
    val orders: List<NetworkOrder>?,
    val merchants: Map<String, NetworkMerchant>?,
    @Json(name = "carbon_offset_projects")
    val carbonOffsetProjects: List<CarbonOffsetProject>?
)
