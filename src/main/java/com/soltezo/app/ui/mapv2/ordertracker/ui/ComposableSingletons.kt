/*
 * Keeps one composable lambda in a JVM static field; it draws the package box drawable inside a
 * box that fills its parent.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.soltezo.app.R

internal object `ComposableSingletons$OrderTrackerShipmentKt` {
  // Package box icon centered in the full available space
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      // A null content description means accessibility services do not announce this image.
      Image(
        painter = painterResource(id = R.drawable.icon_package_box),
        contentDescription = null
      )
    }
  }
}
