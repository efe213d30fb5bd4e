/*
 * Request body holding the new shipping status, which may be null.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeShipmentStatusRequest(
    val status: ShippingStatus?
)
