/*
 * Moshi adapter that reads shipment status strings into ShippingStatus and writes each status back
 * as its value field, so an unlisted string never fails the parse.
 */
package com.soltezo.app.api

import com.soltezo.app.model.ShippingStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class ShippingStatusAdapter {
    @FromJson
        fun fromJson(status: String): ShippingStatus {
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is. Keys have no
        // separators, so "OutForDelivery" gives OUT_FOR_DELIVERY but "out_for_delivery" gives
        // UNKNOWN. UNKNOWN_CARRIER and UNKNOWN_ERROR are explicit cases, separate from that
        // fallback.
        return when (status.lowercase(Locale.ROOT)) {
            "unknowncarrier" ->  ShippingStatus.UNKNOWN_CARRIER
            "registered" ->  ShippingStatus.REGISTERED
            "inforeceived" ->  ShippingStatus.INFO_RECEIVED
            "attemptfail" ->  ShippingStatus.ATTEMPT_FAIL
            "active" ->  ShippingStatus.ACTIVE
            "unknownerror" ->  ShippingStatus.UNKNOWN_ERROR
            "expired" ->  ShippingStatus.EXPIRED
            "pending" ->  ShippingStatus.PENDING
            "outfordelivery" ->  ShippingStatus.OUT_FOR_DELIVERY
            "delivered" ->  ShippingStatus.DELIVERED
            "intransit" ->  ShippingStatus.IN_TRANSIT
            "availableforpickup" ->  ShippingStatus.AVAILABLE_FOR_PICKUP
            "exception" ->  ShippingStatus.EXCEPTION
            "notavailable" ->  ShippingStatus.NOT_AVAILABLE
            "notactive" ->  ShippingStatus.NOT_ACTIVE
            else -> ShippingStatus.UNKNOWN
        }
    }

    @ToJson
    fun toJson(status: ShippingStatus?): String? {
        // A null status is written as null.
        return status?.value
    }
}
