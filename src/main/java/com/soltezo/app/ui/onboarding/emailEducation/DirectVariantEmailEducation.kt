/*
 * Lays out a blue onboarding screen from top to bottom: a skip link at the top right, a message, a
 * looping Lottie animation and a Gmail "continue with" button at the bottom. It only draws the
 * screen; both taps go straight to the caller's callbacks.
 */
package com.soltezo.app.ui.onboarding.emailEducation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo

/**
 * The caller decides what skipping and connecting do, and the modifier applies only to the outer
 * column.
 */
@Composable
internal fun DirectScreenContent(
    connectGoogleCallback: () -> Unit,
    skipTappedCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(color = colorResource(id = R.color.sorrento_blue), shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding placed before clickable keeps the outer margin out of the tap area, while the 4
        // dp padding after it enlarges the touch target around the text; align(End) overrides the
        // column's Start alignment for this child only.
        Text(
            modifier = Modifier
                .padding(top = 16.dp, end = 12.dp)
                .clickable(onClick = skipTappedCallback)
                .padding(4.dp)
                .align(Alignment.End),
            text = stringResource(id = R.string.skip),
            style = RouteTypo.label2,
            color = colorResource(id = R.color.sorrento_night)
        )
        Text(
            modifier = Modifier
                .padding(top = 58.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.direct_education_message),
            style = RouteTypo.h4,
            color = RouteColors.black
        )
        // weight(1f) gives the animation all height left after the texts and button, which pushes
        // the button to the bottom.
        LottieLoader(
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .fillMaxWidth()
                .weight(1f),
            assetLocation ="lottie-animations/email_education_map_animation.json",
            alignment = Alignment.Center,
            repeatInfinitely = true
        )
        // Inside with, noPaddingImageRes and displayName resolve against the GMAIL provider.
        with(EmailProvider.GMAIL) {
            ContinueWithButton(
                iconRes = noPaddingImageRes,
                labelRes = displayName,
                containerColor = RouteColors.white,
                textColor = RouteColors.black,
                iconBackgroundColor = RouteColors.white,
                onClick = connectGoogleCallback,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 37.dp)
            )
        }
    }
}
