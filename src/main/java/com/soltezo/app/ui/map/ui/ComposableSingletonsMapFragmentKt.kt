/*
 * Holds one shared composable that draws nothing when invoked.
 */
package com.soltezo.app.ui.map.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsMapFragmentKt {
    // Empty composable content
    val lambda_1: @Composable () -> Unit = {}
}
