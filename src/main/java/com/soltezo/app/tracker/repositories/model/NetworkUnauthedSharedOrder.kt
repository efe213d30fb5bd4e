package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.order.SharedBy
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * sharedBy is the only optional field; every other key must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
/**
 * [NetworkUnauthedSharedOrder] represents an order that was shared with a non-authenticated user.
 */
data class NetworkUnauthedSharedOrder(
  val id: String,
  val orderDate: Date,
  val merchantId: String,
  val shipments: List<UnauthedSharedOrderShipment>,
  val sharedBy: SharedBy?
)
