/*
 * Holds a non-null coordinate pair serialized under keys lat and long.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLngModel(
    val lat: Double,
    val long: Double
)
