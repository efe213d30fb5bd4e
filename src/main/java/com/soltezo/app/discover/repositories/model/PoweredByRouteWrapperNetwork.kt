/*
 * Models a response with optional Success and Error objects; the adapter leaves either null when
 * its key is absent.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoweredByRouteWrapperNetwork(
    @Json(name = "Success")
    val success: PoweredByRouteSuccessNetwork?,
    @Json(name = "Error")
    val error: PoweredByRouteErrorNetwork?
)
