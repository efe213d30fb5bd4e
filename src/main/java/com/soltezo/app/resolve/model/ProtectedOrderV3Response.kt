/*
 * Moshi-mapped response holding order and shipment lists, a merchant, an integer limit and a
 * cursor, all required.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectedOrderV3Response(
  val orders: List<ProtectedOrderV3>,
  val shipments: List<ProtectedShipment>,
  val merchant: ResolveMerchant,
  val limit: Int,
  val cursor: String
)
