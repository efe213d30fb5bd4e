/*
 * Holds an email address domain and its provider, mapped from snake_case JSON keys through the
 * Json name annotations.
 */
package com.soltezo.app.core.repositories.model

import com.soltezo.app.api.model.EmailProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderResponse(
    @Json(name = "email_address_domain")
    val emailAddressDomain: String,
    @Json(name = "provider_name")
    val provider: EmailProvider
)
