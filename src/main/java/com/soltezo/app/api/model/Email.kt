/*
 * Holds one email account as read from the API, where the JSON keys emailAddress and providerName
 * fill the address and provider properties.
 */
package com.soltezo.app.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Email(
    val id: String,
    @Json(name = "emailAddress") val address: String,
    val connection_status: EmailConnectionStatus,
    val isVerified: Boolean,
    @Json(name = "providerName") val provider: EmailProvider
)
