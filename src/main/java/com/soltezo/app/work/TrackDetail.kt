/*
 * Holds one package's tracking status, dates and error text; every field has a default, so any key
 * may be absent from the JSON.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackDetail(
    val deliveredDateDetail: DeliveredDateDetail? = null,
    val errorCode: String? = null,
    val errorText: String? = null,
    val packageStatus: String? = "",
    val packageStatusCode: String? = "",
    val scheduledDeliveryDateDetail: DeliveredDateDetail? = null,
    val trackingNumber: String = ""
)
