/*
 * Holds the subscription detail page content parsed from JSON. The nullable texts may be absent,
 * while header, button, both flags and items are required.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDetailPageObject(
  val isBlueTheme: Boolean,
  val closeText: String?,
  val header: String,
  val subHeader: String?,
  val button: String,
  val buttonTextAbove: String?,
  val buttonTextBelow: String?,
  val isIcons: Boolean,
  val items: List<SubscriptionValuePropItem>
)
