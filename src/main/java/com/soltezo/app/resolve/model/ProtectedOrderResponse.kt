/*
 * Bundles orders, shipments, a merchant, a limit and a cursor; every field is required and
 * non-null.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectedOrderResponse(
  val orders: List<ProtectedOrder>,
  val shipments: List<com.soltezo.app.resolve.model.ProtectedShipment> ,
  val merchant: ResolveMerchant,
  val limit: Int,
  val cursor: String
)
