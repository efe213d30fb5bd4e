/*
 * Holds shared spacing; buttonPadding insets content by 16 dp on all four sides.
 */
package com.soltezo.app.ui.compose.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

private const val buttonPaddingAll = 16

object Dimens {
    val buttonPadding = PaddingValues(buttonPaddingAll.dp)
}
