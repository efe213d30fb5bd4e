/*
 * Renders a full-width, centered card inviting the user to sign in to Amazon to track their
 * orders, and shows how many orders there are. Its behavior comes entirely from its parameters.
 * showDismiss adds a clear icon at the top end, wired to dismissCardCallback, and shrinks the gap
 * above the logo. The button calls signInCallback. showDivider chooses between a separator and a
 * plain spacer at the bottom. The composable holds no state of its own.
 */
package com.soltezo.app.ui.orderHistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.SmallPrimaryButton

@Composable
fun AmazonSignInCard(
    showDismiss: Boolean,
    orderCount: Int,
    dismissCardCallback: () -> Unit,
    signInCallback: () -> Unit,
    showDivider: Boolean = true,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.background_primary))
    ) {
        // The icon is aligned to End inside the centered column and inset 27dp from that edge.
        // Tapping the 18dp icon calls dismissCardCallback directly, with no confirmation step.
        if (showDismiss) {
            Image(
                painter = painterResource(R.drawable.ic_cds_clear_tertiary),
                contentDescription = stringResource(R.string.dismiss),
                modifier = Modifier
                    .padding(end = 27.dp)
                    .size(18.dp)
                    .align(Alignment.End)
                    .clickable(onClick = dismissCardCallback)
            )

        }
        Image(
            painter = painterResource(R.drawable.ic_amazon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = if (showDismiss) 14.dp else 32.dp)
                .height(53.dp)
                .width(48.dp)
        )
        Text(
            text = stringResource(R.string.track_your_amazon_orders),
            style = MaterialTheme.typography.labelLarge,
            color = colorResource(R.color.text_primary),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 40.dp),
            textAlign = TextAlign.Center,
        )
        // orderCount is passed as the format argument of the string resource. The padding calls
        // stack, giving 8dp above, 18dp below and 40dp on each side.
        Text(
            text = stringResource(R.string.you_have_x_amazon_orders, orderCount),
            style = MaterialTheme.typography.bodyMedium,
            color = colorResource(R.color.text_secondary),
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(bottom = 18.dp)
                .padding(horizontal = 40.dp),
            textAlign = TextAlign.Center,
        )
        SmallPrimaryButton(
            text = stringResource(R.string.sign_in_to_amazon),
            onClick = signInCallback,
        )
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .padding(top = 26.dp)
                    .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = colorResource(R.color.separator)
            )
        } else {
            // The spacer gets its only size from its 26dp top padding. This keeps about the same
            // gap below the button as the divider branch, but draws no line.
            Spacer(
                modifier = Modifier
                    .padding(top = 26.dp)
            )
        }
    }
}
