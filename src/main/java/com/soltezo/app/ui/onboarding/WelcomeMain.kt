/*
 * Builds the onboarding welcome screen in Jetpack Compose. WelcomeMain collects the view model's
 * UI state and passes it to WelcomeScreen, along with callbacks that forward user actions to the
 * view model together with the current state. WelcomeScreen uses a ConstraintLayout with three
 * areas: a logo header at the top, a message-and-buttons block at the bottom, and a middle area
 * between them. The middle area shows either a digit-by-digit animated package counter or a Lottie
 * animation. While the page state is HANDLING_ACTION, a loading indicator is drawn over the centre
 * of the screen.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.api.model.imageWidthForComposeButton
import com.soltezo.app.ui.compose.common.ProviderAndEmailAddressButton
import com.soltezo.app.ui.compose.components.LottieLoader
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.rmneue

/**
 * Each character of the count gets its own AnimatedContent keyed by that character, so only the
 * positions whose character changed play a slide. needsCommaFirst(totalLength, index) decides
 * whether a separator goes before the digit at index; for 12345 it is asked with (5,0) through
 * (5,4).
 */
@Composable
fun AnimatedNumber(count: Long, needsCommaFirst: (Int, Int) -> Boolean, modifier: Modifier = Modifier) {
    val numStr = count.toString()
    val len = numStr.length
    val digitStyle = MaterialTheme.typography.headlineSmall.copy(fontSize = 50.sp)

    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = modifier) {
        // Slots are matched by position, not by place value. When the length grows, for example
        // from 999 to 1000, every existing slot gets a new character and a new slot is added at
        // the end.
        repeat(len) {
            // A separator, if needed
            if (needsCommaFirst(numStr.length, it)) {
                Text(
                    text = ",",
                    color = colorResource(R.color.button_primary),
                    style = digitStyle
                )
            }
            
            // A digit
            Box(contentAlignment = Alignment.Center, modifier = Modifier.widthIn(min = 32.dp)) {
                // The incoming digit enters from below (a positive offset of its full height), and
                // the outgoing digit leaves upward. Each Box has a minimum width of 32dp, so
                // narrow glyphs such as 1 do not shrink their slot.
                AnimatedContent(
                    targetState = numStr[it],
                    transitionSpec = {
                        slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
                    },
                    label = "Animated Package Counter Digit"
                ) { digit ->
                    Text(
                        text = digit.toString(),
                        color = colorResource(R.color.button_primary),
                        style = digitStyle
                    )
                }
            }
        }
    }
}

/**
 * For GENERIC, a fixed title and description are shown. Any other type shows a single centred
 * message, followed by buttons chosen by type. A null welcomeType would still reach the else
 * branch for the text, but it adds no buttons.
 */
@Composable
fun MessageAndButtons(
    state: WelcomeUiState,
    onSignUpOptionChosen: (EventProvider) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(horizontalAlignment = Alignment.Start, modifier = modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.Bottom) {
        if (state.welcomeType == WelcomeType.GENERIC) {
            Text(stringResource(R.string.welcome_track_title), color = colorResource(R.color.white), modifier = Modifier.fillMaxWidth(1f), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(7.dp))
            Text(stringResource(R.string.welcome_track_description), color = colorResource(R.color.white), modifier = Modifier.fillMaxWidth(1f), style = MaterialTheme.typography.labelLarge)
        } else {
            // A non-blank altText takes priority. Otherwise the merchant name is formatted into
            // the personalized welcome string resource.
            val finalAltText = if (!state.altText.isNullOrBlank()) state.altText else stringResource(R.string.personalized_welcome_message, state.merchant)

            Text(
                finalAltText,
                color = colorResource(R.color.white),
                modifier = Modifier.Companion.fillMaxWidth(1f),
                style = TextStyle(
                    fontFamily = rmneue,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                    letterSpacing = (-0.01).sp
                ),
                textAlign = TextAlign.Center
            )
        }
        
        // Bottom buttons configuration
        when (state.welcomeType) {
            // The fallback and generic variants both show the full sign-up options list. Whether
            // the Yahoo option appears is controlled by state.isYahooOAuthAvailable.
            WelcomeType.PERSONALIZED_FALLBACK, WelcomeType.GENERIC -> {
                Spacer(Modifier.height(40.dp))
                SignUpOptionsSection(state.isYahooOAuthAvailable, onSignUpOptionChosen)
            }
            // With a known provider and email address, a single "continue as" button is shown
            // instead of the options list. Its image width comes from the provider's
            // imageWidthForComposeButton() value.
            WelcomeType.PERSONALIZED -> {
                Spacer(Modifier.height(48.dp))
                val emailProvider = state.emailProvider
                ProviderAndEmailAddressButton(
                    onContinueClick,
                    emailProvider.noPaddingImageRes,
                    emailProvider.imageWidthForComposeButton().dp,
                    R.string.continue_as,
                    state.emailAddress,
                    Modifier.fillMaxWidth(1f)
                )
            }
            // The when must cover null because welcomeType is nullable. In that case no buttons
            // are drawn.
            null -> Unit
        }
    }
}

/**
 * Stacks the logo, the animated counter and a caption, centred within whatever space its
 * constraints give it.
 */
@Composable
fun PackagesTracked(numPackagesTracked: Long, needsCommaFirst: (Int, Int) -> Boolean, modifier: Modifier) {
    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(R.drawable.large_route_logo),
            null
        )
        AnimatedNumber(numPackagesTracked, needsCommaFirst, modifier = Modifier.Companion.padding(top = 32.dp))
        Text(
            stringResource(R.string.packages_tracked_social_proof_caption),
            modifier = Modifier.Companion.padding(top = 24.dp),
            style = MaterialTheme.typography.headlineSmall,
            color = colorResource(R.color.button_primary),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The two lambdas capture the uiState read in this composition, so each view model call receives
 * the state as it was at the last recomposition.
 */
@Composable
fun WelcomeMain(viewModel: WelcomeViewModel) {
    val uiState by viewModel.uiState.collectAsState()

    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.welcome_screen_background), shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        WelcomeScreen(
            uiState,
            viewModel.trackAnimationFile,
            viewModel.trackAnimationImagesFolder,
            onContinue = { viewModel.onContinue(uiState) },
            onSignUpOptionChosen = { viewModel.onSignUpOptionChosen(uiState, it) },
            viewModel::needsCommaFirst
        )

        // The indicator is drawn after WelcomeScreen inside the Box, which places it above the
        // screen content rather than replacing it.
        if (uiState.pageState == WelcomePageState.HANDLING_ACTION) {
            CDSLoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * The middle area is linked between the header's bottom and the message block's top, so its
 * vertical space shrinks as either of those grows.
 */
@Composable
fun WelcomeScreen(uiState: WelcomeUiState, lottieAssetLocation: String, lottieImageFolder: String, onContinue: () -> Unit, onSignUpOptionChosen: (EventProvider) -> Unit, needsCommaFirst: (Int, Int) -> Boolean) {

    ConstraintLayout(Modifier
        .fillMaxSize()
        .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 27.dp)) {
        val (updatedBy, animation, welcomeMessage) = createRefs()

        // Animation above ... 
        if (uiState.numPackagesTracked != null)
            // A non-null package count switches the middle area from the Lottie animation to the
            // counter.
            PackagesTracked(
                uiState.numPackagesTracked,
                needsCommaFirst,
                modifier = Modifier.constrainAs(animation) {
                    top.linkTo(updatedBy.bottom)
                    bottom.linkTo(welcomeMessage.top)
                }
            )
        else
            LottieLoader(
                Modifier.constrainAs(animation) {
                    top.linkTo(updatedBy.bottom)
                    bottom.linkTo(welcomeMessage.top)
                },
                lottieAssetLocation,
                Alignment.Center,
                true,
                lottieImageFolder
            )
        // ...route logo and maybe a store logo ...
        Row(Modifier
            .constrainAs(updatedBy) { top.linkTo(parent.top) }
            .fillMaxWidth(1f), Arrangement.Center, Alignment.CenterVertically) {
            // This flag is remembered per composition of the Row. Once overflow sets it to false,
            // the divider and store name stay hidden while the Row remains in composition, even if
            // the merchant changes.
            var storeNameVisible by remember { mutableStateOf(true) }
            Icon(
                painterResource(R.drawable.route_logo_and_name_no_padding),
                null,
                tint = colorResource(R.color.white)
            )
            // Both the divider and the name require a non-blank merchant, and the name must not
            // have been found too wide.
            if (storeNameVisible && uiState.merchant.isNotBlank()) {
                VerticalDivider(Modifier
                    .padding(horizontal = 14.dp)
                    .height(20.dp), thickness = 0.5.dp, color = colorResource(R.color.white))
                // With maxLines = 1 and Clip overflow, a name wider than the space left after the
                // logo reports hasVisualOverflow on its first layout. That result flips the flag,
                // and the next recomposition removes the divider and the name.
                Text(
                    uiState.merchant,
                    color = colorResource(R.color.white),
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                    // Hide the store name when it doesn't fit on one line
                    onTextLayout = { result -> if (result.hasVisualOverflow) storeNameVisible = false }
                )
            }
        }
        // ... and some welcome message text + buttons below
        if (uiState.welcomeType != null)
            // The bottom block is only composed when a welcome type is set, so MessageAndButtons
            // never receives a null type from this screen.
            MessageAndButtons(
                uiState,
                onSignUpOptionChosen,
                onContinue,
                modifier = Modifier.constrainAs(welcomeMessage) { bottom.linkTo(parent.bottom) }
            )
    }
}
