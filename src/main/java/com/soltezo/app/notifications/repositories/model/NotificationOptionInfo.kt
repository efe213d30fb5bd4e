/*
 * Carries a title, description and button text, with the button text stored under the JSON key
 * button_text.
 */
package com.soltezo.app.notifications.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationOptionInfo(
  val title: String,
  val description: String,
  @Json(name = "button_text") val buttonText: String,
)
