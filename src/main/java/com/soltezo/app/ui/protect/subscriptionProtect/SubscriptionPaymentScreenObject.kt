/*
 * Carries two display strings; the annotation has Moshi generate its JSON adapter.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentScreenObject(
    val boldedText: String,
    val buttonSubtext: String,
)
