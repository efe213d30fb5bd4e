/*
 * Holds one option with a description, type, label and status, plus an info block that may be
 * null.
 */
package com.soltezo.app.notifications.repositories.model

import com.soltezo.app.notifications.repositories.model.enums.NotificationOptionStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationOption(
  val description: String,
  val type: String,
  val label: String,
  val status: NotificationOptionStatus,
  val info: NotificationOptionInfo?,
)
