/*
 * Holds the parsed flag payload, which drives the detail page, badge, analytics values and the
 * optional payment step.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaintedDoorFlagInfo(
    val detailPageObject: SubscriptionDetailPageObject,
    val badgeObject: SubscriptionBadgeObject,
    val analytics: SubscriptionAnalyticsObject,
    val showPayment: Boolean,
    val paymentScreenObject: SubscriptionPaymentScreenObject?,
)
