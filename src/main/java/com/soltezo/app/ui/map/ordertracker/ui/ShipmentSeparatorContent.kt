/*
 * Wraps ShipmentSeparator as a composable lambda object that holds the modifier it is drawn with.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ShipmentSeparatorContent(
  private val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ShipmentSeparator(modifier)
  }
}
