/*
 * Shows a full-screen wait-list screen with a single callback and no state of its own. A
 * background Box holds a column that places WaitListContent midway down the screen and a wide
 * close button near the bottom. A second close control sits over the top-end corner. Both controls
 * call the same handleClose, so the caller decides what closing does.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionWaitList

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.LargeTertiaryButton
import com.soltezo.app.ui.compose.common.SubscriptionCloseButton

@Composable
fun SubscriptionWaitListMain(
    handleClose: () -> Unit
) {
    // A Box is used so the corner close button can overlap the column instead of taking vertical
    // space of its own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.background_primary), shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one after the content share the leftover height equally, which
            // centres the content above the bottom button. On a short screen the leftover height
            // can be zero, so both spacers collapse.
            Spacer(modifier = Modifier.weight(1f))

            WaitListContent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.weight(1f))

            LargeTertiaryButton(
                text = stringResource(R.string.close),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 33.dp)
                    .fillMaxWidth(),
                onClick = handleClose
            )
        }

        // Declared after the Column, so it draws on top of it. The align modifier works here only
        // because this is a direct child of the Box.
        SubscriptionCloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp),
            handleClose = handleClose
        )
    }
}

/**
 * The caller's modifier applies only to the outer Column; each inner element builds its own
 * modifier from scratch.
 */
@Composable
fun WaitListContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null contentDescription leaves the icon out of accessibility, and the title below
        // carries its meaning. The SrcIn tint keeps the drawable's alpha shape but paints it
        // entirely in text_primary.
        Image(
            painter = painterResource(id = R.drawable.route_plus),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(colorResource(R.color.text_primary), blendMode = BlendMode.SrcIn)
        )
        // fillMaxWidth is needed for TextAlign.Center to centre across the whole column. Without
        // it, Alignment.Start would leave narrow text at the left.
        Text(
            text = stringResource(R.string.route_plus),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        // The 48 dp top padding sets the summary further from the title than the 32 dp gap before
        // the details.
        Text(
            text = stringResource(R.string.wait_list_summary),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = stringResource(R.string.wait_list_details),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
