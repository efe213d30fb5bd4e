/*
 * Wraps LargeProductThumbnail as a composable lambda object that holds the url and size it is
 * drawn with.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.Composable

internal class LargeProductThumbnailContent(
  private val url: String,
  private val size: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    LargeProductThumbnail(url, size)
  }
}
