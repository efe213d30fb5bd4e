/*
 * Error payload of five required strings; a missing or null value makes parsing fail instead of
 * defaulting.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoweredByRouteErrorNetwork(
    val title: String,
    val subtitle: String,
    val description: String,
    val actionButtonTitle: String,
    val merchantId: String
)
