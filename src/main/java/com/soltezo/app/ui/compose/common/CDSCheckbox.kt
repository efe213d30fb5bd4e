/*
 * Draws a checkbox as a single image whose drawable and accessibility description both follow
 * isChecked. The caller owns the checked state and changes it in onClick, so this composable holds
 * no state of its own.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soltezo.app.R
import androidx.compose.ui.res.stringResource

@Composable
fun CDSCheckbox(
    isChecked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tappablePadding: Dp = 0.dp,
    isEnabled: Boolean = true
) {
    // Clickable comes before padding, so tappablePadding grows the touch area around the icon
    // without enlarging the drawn image. When disabled, the click is still received but ignored,
    // and the checkbox is only dimmed.
    var modifier = modifier
        .clickable {if (isEnabled) onClick()}
        .padding(tappablePadding)

    // The checked flag picks the matching icon and spoken description together, and a disabled box
    // is drawn at 0.3 alpha.
    Image(
        painter = painterResource(
            if (isChecked) {
                R.drawable.ic_cds_checkbox_checked
            } else {
                R.drawable.ic_cds_checkbox_empty
            }
        ),
        contentDescription = stringResource(
            if (isChecked) {
                R.string.checked_checkbox_description
            } else {
                R.string.unchecked_checkbox_description
            }
        ),
        modifier = modifier,
        alpha = if (isEnabled) 1f else 0.3f
    )
}
