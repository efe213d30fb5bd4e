/*
 * Pairs an email address with an EmailServiceProvider. @Json maps the fields to the snake_case
 * keys email_address and email_service_provider.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailConnectionRequest(
  @Json(name = "email_address") val emailAddress: String,
  @Json(name = "email_service_provider") val emailServiceProvider: EmailServiceProvider,
)
