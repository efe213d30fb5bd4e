/*
 * Defines the Material3 shape scale: square corners for small, 4 dp rounding for medium and 8 dp
 * for large, with other sizes left at their defaults.
 */
package com.soltezo.app.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(0.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(8.dp)
)
