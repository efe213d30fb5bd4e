/*
 * Wraps ShipmentStatus as a composable lambda object that captures its text, flags and click
 * handler so the row can be passed around as content.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ShipmentStatusContent(
  private val modifier: Modifier,
  private val statusText: String,
  private val onClick: () -> Unit,
  private val detailText: String,
  private val showDot: Boolean,
  private val actionText: String,
  private val showBadge: Boolean,
  private val isEnabled: Boolean,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments go in by position, so this order must match ShipmentStatus's parameter order.
    ShipmentStatus(
      modifier,
      statusText,
      onClick,
      detailText,
      showDot,
      actionText,
      showBadge,
      isEnabled,
    )
  }
}
