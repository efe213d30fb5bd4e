/*
 * Request body carrying a shipping status, which is DELIVERED when none is given.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateShipmentStatusRequest(
  val status: ShippingStatus = ShippingStatus.DELIVERED,
)
