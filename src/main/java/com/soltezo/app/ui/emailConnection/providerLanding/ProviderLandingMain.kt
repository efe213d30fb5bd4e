/*
 * Renders the email provider landing screen from the uiState flow of a ProviderLandingViewModel.
 * ProviderLandingMain collects that state and hands it, with the view model's handlers, to the
 * stateless ProviderLandingScreen. It then stacks a loading spinner and the skip confirmation
 * popup over the screen inside one Box. Taps travel back to the view model as calls for continue,
 * skip, choosing a different provider and privacy. Whether the spinner or the popup shows is
 * decided only by flags in the state.
 */
package com.soltezo.app.ui.emailConnection.providerLanding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.imageWidthForComposeButton
import com.soltezo.app.ui.compose.common.ProviderAndEmailAddressButton
import com.soltezo.app.ui.compose.common.mainButtonColors
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.onboarding.emailEducation.RealTalkPopup

@Composable
fun ProviderLandingMain(viewModel: ProviderLandingViewModel) {
    // collectAsState recomposes this function on each emission, and every child below reads the
    // current snapshot through state.value.
    val state = viewModel.uiState.collectAsState()
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.background_primary), RectangleShape),
        contentAlignment = Alignment.TopStart) {
        // The screen is the first child of the Box, so the spinner and popup that follow are drawn
        // above it.
        ProviderLandingScreen(
            state.value,
            onContinue = viewModel::handleContinue,
            onSkip = viewModel::handleSkipTapped,
            onChooseDifferentProvider = viewModel::handleChooseDifferentProvider,
            onPrivacyClick = viewModel::privacyClicked
        )

        // The spinner layer fills the whole Box and centres the indicator, and it is composed only
        // while showLoadingSpinner is true.
        if (state.value.showLoadingSpinner) {
            Box(Modifier
                .fillMaxSize(),
                contentAlignment = Alignment.TopStart) {
                CDSLoadingIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }

        // The popup is always composed, and showDialog alone decides whether it appears. Cancel,
        // confirm and dismiss each go to a separate view-model handler.
        RealTalkPopup(
            showDialog = state.value.showSkipConfirmationDialog,
            popupData = state.value.skipPopupData,
            onCancel = viewModel::handleSkipCancelled,
            onSkip = viewModel::handleSkipConfirmed,
            onDismiss = viewModel::onSkipConfirmationDialogDismiss
        )
    }
}

/**
 * Holds no state of its own. Every value comes from state, and every tap leaves through one of the
 * four lambdas.
 */
@Composable
fun ProviderLandingScreen(state: ProviderLandingUiState,
                          onContinue: () -> Unit,
                          onSkip: () -> Unit,
                          onChooseDifferentProvider: () -> Unit,
                          onPrivacyClick: () -> Unit) {

    Column(modifier = Modifier
        .fillMaxSize()
        .background(RouteColors.backgroundPrimary, RectangleShape)
        .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(top = 23.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.route_logo_no_h_padding), contentDescription = null)
            // Providers in the first branch show only the app logo. Those in the second show a
            // small plus sign followed by the provider's own logo.
            when (state.emailProvider) {
                EmailProvider.IMAP,
                EmailProvider.OFFICE,
                EmailProvider.ICLOUD,
                EmailProvider.UNKNOWN -> {
                    // No provider logo is shown for these providers
                }
                EmailProvider.YAHOO,
                EmailProvider.AOL,
                EmailProvider.GMAIL,
                EmailProvider.EXCHANGE,
                EmailProvider.OUTLOOK,
                EmailProvider.HOTMAIL,
                EmailProvider.MICROSOFT -> {
                    Icon(painter = painterResource(id = R.drawable.ic_cds_plus),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 7.dp, end = 6.dp)
                            .size(10.dp),
                        tint = RouteColors.textSecondary)
                    // The width comes from imageWidthForComposeButton, the same call the continue
                    // button uses, so the logo gets that width in both places.
                    Image(painter = painterResource(id = state.emailProvider.noPaddingImageRes),
                        contentDescription = null,
                        modifier = Modifier
                            .width(state.emailProvider.imageWidthForComposeButton().dp))
                }
            }
        }
        // Header
        Text(
            text = stringResource(R.string.provider_landing_header, state.emailAddress),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            color = RouteColors.textPrimary,
            style = RouteTypo.h4
        )

        val subheaderString = stringResource(R.string.provider_landing_subheader)
        val underlineTextString = stringResource(R.string.provider_landing_subheader_underline_text)
        // The underline text must occur inside the subheader for the range to be valid, and only
        // its first occurrence is styled. For example, if a 10-character underline text starts at
        // index 42, startIndex is 42 and endIndex is 52.
        val startIndex = subheaderString.indexOf(underlineTextString)
        val endIndex = startIndex + underlineTextString.length
        // Subheader
        Text(
            text = AnnotatedString.Builder().apply {
                append(subheaderString)
                // The end index is exclusive, so characters 42 through 51 get underlined. The
                // clickable modifier sits on the whole Text, so a tap anywhere in the subheader
                // calls onPrivacyClick, not just on the underlined words.
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), startIndex, endIndex)
            }.toAnnotatedString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .clickable { onPrivacyClick.invoke() },
            color = RouteColors.textPrimary,
            style = RouteTypo.label1
        )

        // This spacer and the matching one below take equal weights, so they split the leftover
        // height evenly and keep the animation midway between the header and the buttons.
        Spacer(modifier = Modifier.weight(1f))

        // The asset is picked from the system dark-theme setting, and the animation loops for as
        // long as the screen is shown.
        LottieLoader(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(260.dp),
            assetLocation = if (isSystemInDarkTheme()) "lottie-animations/connection_successful/importing_dark.json" else "lottie-animations/connection_successful/importing.json",
            alignment = Alignment.Center,
            repeatInfinitely = true
        )

        // After this spacer the continue button always appears, showing the provider logo and the
        // email address and calling onContinue.
        Spacer(modifier = Modifier.weight(1f))

        // Continue button
        ProviderAndEmailAddressButton(
            onClick = { onContinue.invoke() },
            providerImageRes = state.emailProvider.noPaddingImageRes,
            providerImageWidth = state.emailProvider.imageWidthForComposeButton().dp,
            R.string.continue_as,
            emailAddress = state.emailAddress,
            modifier = Modifier
                .fillMaxWidth(),
            colors = mainButtonColors(
                containerColor = colorResource(id = R.color.button_tertiary),
                contentColor = RouteColors.textPrimary
            )
        )

        // The provider-picker link appears only when providerPickerAvailable is set; otherwise the
        // decline text follows the continue button directly. On the decline text, the padding
        // applied before clickable lies outside the tap target. The 13dp applied after clickable
        // enlarges the tappable area around the words.
        if (state.providerPickerAvailable) {
            // Choose a different provider button
            Text(text = stringResource(R.string.choose_different_provider),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp)
                    .clickable { onChooseDifferentProvider.invoke() },
                style = RouteTypo.label1,
                color = RouteColors.textSecondary,
                textAlign = TextAlign.Center
            )
        }

        // Decline text
        Text(text = stringResource(R.string.provider_landing_decline),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp, bottom = 23.dp)
                .clickable { onSkip.invoke() }
                .padding(13.dp),
            style = RouteTypo.label1,
            color = RouteColors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
