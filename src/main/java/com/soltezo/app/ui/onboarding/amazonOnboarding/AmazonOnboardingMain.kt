/*
 * Shows the Amazon step of onboarding and turns the user's choice into an onboarding action.
 * AmazonOnboardingScreen builds two callbacks that log analytics through the view model's event
 * manager and then emit AmazonEducationComplete on its action stream. MainContent only lays out
 * the screen and calls those callbacks. Both paths set shouldShowBookmarkletSuccess to false and
 * differ only in signInRequired.
 */
package com.soltezo.app.ui.onboarding.amazonOnboarding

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
import com.soltezo.app.analytics.events.AmazonSignInCTATappedLocationValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.compose.common.LargeBlackButton
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.onboarding.AmazonOnboardingViewModel
import com.soltezo.app.ui.onboarding.OnboardingAction

@Composable
fun AmazonOnboardingScreen(
    viewModel: AmazonOnboardingViewModel
) {
    // Sign-in logs two events, the generic tap and the Amazon-specific CTA tagged with the
    // onboarding location, before emitting the action with signInRequired true. The result of
    // tryEmit is ignored, so a rejected emission is not retried.
    val handleSignIn: () -> Unit = {
        viewModel.eventManager.track(
            TrackEvent.Tapped(
                TappedAction.AMAZON_DURING_ONBOARDING_SIGN_IN_CTA,
                null
            )
        )

        viewModel.eventManager.track(
            TrackEvent.AmazonSignInCTA(
                location = AmazonSignInCTATappedLocationValues.ONBOARDING
            )
        )
        viewModel._onboardingAction.tryEmit(
            OnboardingAction.AmazonEducationComplete(shouldShowBookmarkletSuccess = false, signInRequired = true)
        )
    }

    // Skipping logs only the tap event and emits the same action with signInRequired false.
    val handleNotNow: () -> Unit = {
        viewModel.eventManager.track(
            TrackEvent.Tapped(
                TappedAction.AMAZON_DURING_ONBOARDING_NOT_NOW,
                null
            )
        )
        viewModel._onboardingAction.tryEmit(
            OnboardingAction.AmazonEducationComplete(shouldShowBookmarkletSuccess = false, signInRequired = false)
        )
    }

    // MainContent receives only plain lambdas, so the layout has no dependency on the view model.
    MainContent(onSignInClick = handleSignIn, onNotNowClick = handleNotNow)
}

@Composable
fun MainContent(
    onSignInClick: () -> Unit,
    onNotNowClick: () -> Unit
) {
    Column (
        modifier = Modifier
            .background(colorResource(R.color.sorrento_blue), shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Skip label: clickable sits between the two paddings, so the outer 12/16 dp offset is not
        // tappable while the inner 8 dp padding enlarges the touch target around the text.
        Text(
            text = stringResource(R.string.skip),
            style = RouteTypo.label1,
            color = colorResource(R.color.text_secondary_light_mode),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 12.dp, end = 16.dp)
                .clickable(onClick = onNotNowClick)
                .padding(8.dp),
        )
        Text(
            text = stringResource(R.string.amazon_requires_extra_step),
            style = RouteTypo.h4,
            color = colorResource(R.color.text_primary_light_mode),
            modifier = Modifier
                .padding(top = 59.dp)
                .padding(horizontal = 24.dp)
        )
        // weight(1f) gives the animation all vertical space left over after the texts and the
        // button, which pushes the button to the bottom of the column.
        LottieLoader(
            modifier = Modifier
                .padding(horizontal = 46.dp)
                .fillMaxWidth()
                .weight(1f),
            assetLocation = "lottie-animations/amazon_onboarding.json",
            alignment = Alignment.Center,
            repeatInfinitely = true
        )
        // The primary action runs the sign-in callback.
        LargeBlackButton(
            text = stringResource(R.string.sync_amazon),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(bottom = 37.dp),
            onClick = onSignInClick
        )
    }
}
