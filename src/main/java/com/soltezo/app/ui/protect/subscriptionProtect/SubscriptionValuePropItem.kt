/*
 * A value-proposition entry with a required title and desc and an optional tag and icon.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionValuePropItem(
    val title: String,
    val desc: String,
    val tag: String?,
    val icon: SubscriptionValuePropIcon?,
)
