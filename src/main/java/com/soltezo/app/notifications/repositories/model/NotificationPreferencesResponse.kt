/*
 * Groups two required option lists, one under push and one under email.
 */
package com.soltezo.app.notifications.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesResponse(
  val push: List<NotificationOption>,
  val email: List<NotificationOption>,
)
