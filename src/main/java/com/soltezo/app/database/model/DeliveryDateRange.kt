/*
 * Date range with a nullable end_date, mapped to endDate, and a nullable source.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDateRange(
    @Json(name = "end_date") val endDate: String?,
    val source: String?,
)
