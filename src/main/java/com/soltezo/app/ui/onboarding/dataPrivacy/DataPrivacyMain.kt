/*
 * Builds the onboarding data-privacy screen in Jetpack Compose: a back chevron, a heading and
 * description, three icon-and-text bullet points, a "learn more" link and an optional action
 * button. DataPrivacyScreen collects the view model's uiState flow and redraws whenever it emits.
 * DataPrivacyBulletPoints stacks three BulletPoint rows, and each row puts one icon beside a title
 * and a description. Taps never change the layout directly: back posts an Event to the view
 * model's _navigatePopBack, "learn more" tracks an analytics event and writes a new state into
 * _uiState, and the button calls handleConnectEmailClicked.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update

import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.compose.common.LargePrimaryButton

/**
 * Draws one icon beside a title and a description, both aligned to the top. The default tint comes
 * from colorResource, which a composable's default parameter may call. With descriptionTopPadding
 * left at 0dp, the description sits directly under the title.
 */
@Composable
fun BulletPoint(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    iconTint: Color = colorResource(R.color.primary_accent),
    descriptionTopPadding: Dp = 0.dp
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The null contentDescription makes the icon decorative, so screen readers announce only
        // the two texts.
        Icon(
            painter = painterResource(id = iconRes),
            tint = iconTint,
            contentDescription = null
        )
        // The 8dp start padding keeps the text off the icon, and fillMaxWidth makes both texts
        // wrap within the row width left after the icon.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = titleRes),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(id = descriptionRes),
                modifier = Modifier.padding(top = descriptionTopPadding),
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
fun DataPrivacyBulletPoints(
) {
    Column(
        modifier = Modifier.padding(top = 44.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BulletPoint(
            R.string.security,
            R.string.tracking_security_explainer_with_3rd_party,
            R.drawable.ic_cds_lock_32,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // A Spacer sized only by top padding adds a 28dp gap between bullets, so the three rows
        // are separated by 2 × 28 = 56dp in total.
        Spacer(modifier = Modifier.padding(top = 28.dp))
        BulletPoint(
            R.string.privacy,
            R.string.tracking_privacy_explainer,
            R.drawable.ic_cds_visible_not_32,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.padding(top = 28.dp))
        BulletPoint(
            R.string.automation,
            R.string.tracking_automation_explainer,
            R.drawable.ic_cds_settings,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun DataPrivacyScreen(
    viewModel: DataPrivacyViewModel
) {
    // Delegating through collectAsState recomposes the screen on each new DataPrivacyUiState the
    // flow emits.
    val uiState by viewModel.uiState.collectAsState()
    // Vertical scrolling lets the whole column, button included, stay reachable when it is taller
    // than the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The modifier order matters: the 12dp padding comes before size and clickable, so the
        // layout takes 64dp but only the inner 40dp chevron responds to taps. Each tap posts a
        // fresh Event with an empty payload.
        Image(
            painter = painterResource(id = R.drawable.ic_cds_back_chevron_24),
            contentDescription = stringResource(R.string.back_button),
            modifier = Modifier
                .padding(12.dp)
                .size(40.dp)
                .clickable { viewModel._navigatePopBack.postValue(Event("")) }
        )
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.your_data_is_protected),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            text = stringResource(R.string.privacy_description),
            color = colorResource(R.color.text_secondary),
            style = MaterialTheme.typography.bodyLarge
        )

        // Bullet points
        DataPrivacyBulletPoints()

        // Learn more center aligned underline
        Text(
            modifier = Modifier
                .padding(top = 12.dp)
                .align(Alignment.CenterHorizontally)
                .clickable {
                    // The tap is recorded as a Tapped event with the learn-more action and no
                    // extra data.
                    viewModel.eventManager.track(
                        TrackEvent.Tapped(TappedAction.DATA_PRIVACY_LEARN_MORE, null)
                    )
                    // The update keeps the current showConnectEmailButton and sets the second
                    // constructor argument to true. Because clickable sits between the two
                    // paddings, the inner 12dp padding around the text also counts as part of the
                    // tap target.
                    viewModel._uiState.update {
                        DataPrivacyUiState(it.showConnectEmailButton, true)
                    }
                }
                .padding(12.dp),
            text = stringResource(R.string.learn_more),
            color = colorResource(R.color.text_primary),
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.labelLarge
        )

        // Action button
        if (uiState.showConnectEmailButton) {
            // Shown only while showConnectEmailButton is true. The click is passed straight to the
            // view model and changes nothing on screen here.
            LargePrimaryButton(
                text = stringResource(R.string.enable_smart_tracking),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                onClick = {
                    viewModel.handleConnectEmailClicked()
                }
            )
        }
    }
}
