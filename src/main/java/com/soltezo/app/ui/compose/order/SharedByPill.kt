/*
 * Shows a row with a colored pill label followed by a name in secondary text color. The shared
 * flag picks the pill wording: true shows the shared string and false shows the shared-with-you
 * string. Both texts use the paragraph3 style.
 */
package com.soltezo.app.ui.compose.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo

@Composable
fun SharedByPill(modifier: Modifier = Modifier, name: String, shared: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background is applied before padding, so the accent color fills the padded area. This
        // gives the pill 7.2 dp of inset at the sides and 5 dp at the top and bottom around the
        // label.
        Text(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.secondary_accent),
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 7.2.dp, vertical = 5.dp),
            text = stringResource(if (shared) R.string.shared else R.string.shared_with_you),
            color = colorResource(id = R.color.secondary_accent_reversed),
            style = RouteTypo.paragraph3,
        )

        // Starts 6 dp after the pill. The name is shown exactly as given, with no trimming or
        // fallback when it is empty.
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = name,
            color = RouteColors.textSecondary,
            style = RouteTypo.paragraph3,
        )
    }
}
