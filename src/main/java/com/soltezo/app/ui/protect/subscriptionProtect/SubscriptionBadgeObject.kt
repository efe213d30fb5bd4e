/*
 * Carries a badge's theme flag, title and button text, which are parsed from JSON.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionBadgeObject(
  val isBlueTheme: Boolean,
  val title: String,
  val buttonText: String
)
