/*
 * Optional start and end dates plus their source, read from snake_case JSON keys; each field
 * defaults to null.
 */
package com.soltezo.app.tracker.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DeliveryDateRange(
    @Json(name = "start_date")
    val startDate: Date? = null,
    @Json(name = "end_date")
    val endDate: Date? = null,
    @Json(name = "source")
    val source: String? = null

)
