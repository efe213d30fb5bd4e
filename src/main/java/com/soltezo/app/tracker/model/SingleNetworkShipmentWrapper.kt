/*
 * Holds an optional NetworkShipment read from a JSON object's shipment key.
 */
package com.soltezo.app.tracker.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleNetworkShipmentWrapper(val shipment: NetworkShipment?)
