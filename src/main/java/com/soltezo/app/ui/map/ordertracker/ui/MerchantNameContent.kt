/*
 * Wraps MerchantName as a composable lambda object that holds the modifier and name text it draws.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MerchantNameContent(
  private val modifier: Modifier,
  private val name: String,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    MerchantName(modifier, name)
  }
}
