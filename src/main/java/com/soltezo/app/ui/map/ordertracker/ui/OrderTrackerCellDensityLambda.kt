/*
 * Returns a lambda that converts 100 dp to pixels using the given density.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private fun placeholderMaxGap(density: Density): () -> Float = { with(density) { 100.dp.toPx() } }
