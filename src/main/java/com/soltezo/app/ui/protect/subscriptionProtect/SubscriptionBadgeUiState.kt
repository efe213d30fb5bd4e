/*
 * Pairs the badge content with the callback that runs when the badge is clicked.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

data class SubscriptionBadgeUiState(
  val flagInfo: SubscriptionBadgeObject,
  val handleBadgeClick: () -> Unit
)
