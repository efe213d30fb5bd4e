/*
 * Renders the resolution preference choices from the state in ResolutionPreferenceViewModel.
 * ResolutionOptions shows a loading indicator, an error screen with retry, or one row per option.
 * Each row comes from ResolutionOptionItemSection, which lays an optional tag badge over
 * ResolutionOptionItem. A tap saves the chosen option through the view model, picks a navigation
 * action from the option's subtype and posts it, wrapped in Event, to the view model's
 * _navigation. Disabled options are dimmed and do not react to taps.
 */
package com.soltezo.app.ui.resolve.resolutionPreference

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.compose.components.loadingindicator.CDSLoadingIndicator
import com.soltezo.app.ui.compose.theme.RouteTypo
import androidx.compose.ui.res.stringResource
import com.soltezo.app.ui.resolve.ResolveErrorScreen
import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption

@Composable
fun ResolutionOptionItem(
    option: ResolutionPreferenceOption,
    onClick: (option: ResolutionPreferenceOption) -> Unit
) {
    // The context is needed because title and subtitle are turned into text with toText(ctx),
    // while the warning uses stringResource directly.
    val ctx = LocalContext.current

    // Modifier order matters here: clip comes before background so the fill gets rounded corners,
    // and the click or alpha modifier comes before the vertical padding so the tappable and dimmed
    // area covers the padded row. The outer 2dp end and top padding insets the row so the tag
    // badge can overlap its top-right corner.
    Row(
        modifier = Modifier
            .padding(end = 2.dp, top = 2.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(colorResource(R.color.background_secondary))
            .then(
                if (option.isEnabled) Modifier.clickable { onClick(option) }
                else Modifier.alpha(.4f)
            )
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(option.icon),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp)
        )
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 9.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = option.title.toText(ctx),
                color = colorResource(id = R.color.text_primary),
                style = RouteTypo.label1
            )
            Text(
                text = option.subtitle.toText(ctx),
                modifier = Modifier.padding(top = 1.dp),
                color = colorResource(id = R.color.text_secondary),
                style = RouteTypo.paragraph3
            )

            // The warning line is drawn only when warningDescription is non-null; its value is a
            // string resource id and is cut to two lines with an ellipsis.
            option.warningDescription?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(id = R.color.text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = RouteTypo.paragraph3
                )
            }
        }
    }
}

@Composable
fun ResolutionOptionItemSection(
    option: ResolutionPreferenceOption,
    onClick: (option: ResolutionPreferenceOption) -> Unit
) {
    // A Box with TopStart alignment stacks the tag Text on top of the row, and the tag aligns
    // itself to TopEnd.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        ResolutionOptionItem(
            option = option,
            onClick = onClick
        )
        // The tag is shown only for enabled options with non-blank text, so a disabled option
        // never shows its tag even if tagText is set; the text is upper-cased before display.
        if (option.isEnabled && option.tagText.isNotBlank()) {
            Text(
                text = option.tagText.uppercase(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colorResource(id = R.color.button_primary))
                    .padding(horizontal = 5.dp, vertical = 3.dp),
                style = MaterialTheme.typography.titleMedium,
                color = colorResource(R.color.black)
            )
        }
    }
}

@Composable
fun ResolutionOptions(viewModel: ResolutionPreferenceViewModel) {
    // collectAsState recomposes this screen each time uiState emits, and the branch below is
    // chosen again from pageState.
    val uiState by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 14.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Any page state other than LOADING and ERROR lists uiState.options; an empty list draws
        // nothing inside the column.
        when (uiState.pageState) {
            ResolutionPreferencePageState.LOADING -> {
                CDSLoadingIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
            }
            ResolutionPreferencePageState.ERROR -> {
                // Retry reloads the options from the server through the view model, which is
                // expected to move pageState back out of ERROR.
                ResolveErrorScreen(
                    retry = { viewModel.loadResolutionOptionsFromServer() }
                )
            }
            else -> {
                uiState.options.forEach {
                    // The tap handler saves the preference first, then builds and posts the
                    // navigation, so the save call is made before any navigation is posted.
                    ResolutionOptionItemSection(
                        option = it,
                        onClick = { option ->
                            viewModel.saveResolutionPreference(option)
                            val dir = when (option) {
                                is ResolutionPreferenceOption.PaypalRefund -> {
                                    // Only the PayPal refund choice sends an analytics event,
                                    // tagged with the view model's merchantId, before its
                                    // destination is chosen.
                                    viewModel.eventManager.track(TrackEvent.ResolveResolutionPreferencePayPalRefundButtonTapped(viewModel.merchantId))
                                    ActionOnlyNavDirections(R.id.action_resolutionPreferenceFragment_to_paypalEmailFragment)
                                }
                                is ResolutionPreferenceOption.Replace -> {
                                    ActionOnlyNavDirections(R.id.action_resolutionPreferenceFragment_to_verifyShippingDetailsFragment)
                                }
                                else -> {
                                    // Every option subtype other than PaypalRefund and Replace
                                    // falls through to the review-claim destination.
                                    ActionOnlyNavDirections(R.id.action_resolutionPreferenceFragment_to_reviewClaimFragment)
                                }
                            }
                            viewModel._navigation.postValue(Event(dir))
                        }
                    )
                }
            }
        }
    }
}
