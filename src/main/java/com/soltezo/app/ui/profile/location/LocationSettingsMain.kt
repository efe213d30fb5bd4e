/*
 * Draws the location settings screen from the view model's UI state. LocationSettingsMain collects
 * the state and picks which card to show, first for location sharing and then for places. It
 * chooses by the loading flag, the LocationPermissionStatus and whether a current location string
 * is set. Each card is wrapped in BaseLocationCard, so all cards share one background and animate
 * when their size changes. User actions go back to the view model through method references passed
 * in as callbacks; the cards keep no state of their own.
 */
package com.soltezo.app.ui.profile.location

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soltezo.app.R
import com.soltezo.app.ui.compose.common.RouteSwitch
import com.soltezo.app.ui.compose.common.SmallPrimaryButton
import com.soltezo.app.ui.compose.common.SmallTertiaryButton
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo

/**
 * Full-width shell for every card on this screen. animateContentSize animates any height change of
 * the content, for example when the change button or settings link appears or goes away. The
 * background is applied after it in the modifier chain.
 */
@Composable
fun BaseLocationCard(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(
                colorResource(id = R.color.background_primary),
                shape = RectangleShape
            )
        , contentAlignment = Alignment.TopStart
    ) { content() }
}

/**
 * Same layout as MyCityCard, but with the "current city" title and the tracking-estimates
 * subtitle. It is shown only when permission is NOT_GRANTED and a location is set.
 */
@Composable
fun CurrentCityCard(currentLocation: String, showChangeButton: Boolean, onChangeCityClick: () -> Unit) {
    CurrentLocationCard(R.string.current_city, R.string.get_better_tracking_estimates, currentLocation, showChangeButton, onChangeCityClick)
}

/**
 * Shared body of CurrentCityCard and MyCityCard, which differ only in the title and subtitle
 * resource ids passed here. The title and subtitle are string resource ids, not text.
 */
@Composable
fun CurrentLocationCard(title: Int, subtitle: Int, currentLocation: String, showChangeButton: Boolean, onChangeCityClick: () -> Unit) {
    BaseLocationCard {
        Column(
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(title), color = RouteColors.textPrimary, style = RouteTypo.label1)
            Spacer(modifier = Modifier.height(8.dp))
            Text(stringResource(subtitle), color = RouteColors.textSecondary, style = RouteTypo.paragraph2)
            Spacer(modifier = Modifier.height(24.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Icon(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    painter = painterResource(R.drawable.ic_cds_pin),
                    contentDescription = null,
                    tint = RouteColors.primaryAccent
                )
                // weight(1f) makes the name column take the width left over after the pin icon and
                // the optional button. A long location name is therefore cut with an ellipsis
                // instead of pushing the change button off the row.
                Column(modifier = Modifier.padding(horizontal = 8.dp).weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = currentLocation,
                        color = RouteColors.textPrimary,
                        style = RouteTypo.label1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The label under the city name is always the "home" string, whichever title
                    // the card has.
                    Text(
                        text = stringResource(R.string.home),
                        modifier = Modifier.padding(top = 2.dp),
                        color = RouteColors.textSecondary,
                        style = RouteTypo.paragraph3
                    )
                }
                // When the button is hidden, the name column grows into its space because of its
                // weight.
                if (showChangeButton) {
                    SmallTertiaryButton(
                        text = stringResource(R.string.change_button),
                        onClick = onChangeCityClick
                    )
                }
            }
        }
    }
}

@Composable
fun LocationSettingsMain(viewModel: LocationSettingsViewModel) {
    // Until the flow emits, a default LocationSettingsUiState() is used, so the first frame shows
    // whatever that default holds.
    val state by viewModel.uiState.collectAsState(LocationSettingsUiState())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.background_secondary), shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both section headers are drawn even while loading; only the cards below them wait for
        // the data.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))
        SectionHeader(R.string.location)
        // While loading, a 30 dp gap holds space for the status card. animateContentSize only
        // resizes a card's own content, so the screen jumps rather than animates when the real
        // card replaces this gap.
        if (state.isLoading) {
            Spacer(modifier = Modifier.height(30.dp))
        } else when (state.status) {
            // The four statuses that have a known permission outcome share one card, and the two
            // flags below split them. GRANTED and GRANTED_DISABLED_BY_USER get the on/off switch.
            // NOT_GRANTED_DENIED_BY_USER and NOT_GRANTED_SERVICES_DISABLED get the link to system
            // settings. For each of these four, exactly one flag is true.
            LocationPermissionStatus.GRANTED,
            LocationPermissionStatus.GRANTED_DISABLED_BY_USER,
            LocationPermissionStatus.NOT_GRANTED_SERVICES_DISABLED,
            LocationPermissionStatus.NOT_GRANTED_DENIED_BY_USER -> LocationStatusCard(
                status = state.status,
                showLocationSwitch = state.status == LocationPermissionStatus.GRANTED || state.status == LocationPermissionStatus.GRANTED_DISABLED_BY_USER,
                showLinkToLocationSettings = state.status == LocationPermissionStatus.NOT_GRANTED_DENIED_BY_USER || state.status == LocationPermissionStatus.NOT_GRANTED_SERVICES_DISABLED,
                onLocationSwitchChanged = viewModel::onLocationSwitchChanged,
                onLocationSettingsClick = viewModel::onLocationSettingsClick
            )
            // NOT_GRANTED alone gets the card that asks the user to update their location, not the
            // status card.
            LocationPermissionStatus.NOT_GRANTED ->  UpdateLocationCard(viewModel::onUpdateLocationClick)
        }
        SectionHeader(R.string.places)
        // Exactly one places card is chosen once loading ends. A set location with NOT_GRANTED
        // shows CurrentCityCard, a set location with any other status shows MyCityCard, and an
        // empty location shows MyPlacesCard.
        if (!state.isLoading) {
            if (state.currentLocation.isNotEmpty() && state.status == LocationPermissionStatus.NOT_GRANTED) {
                // In this branch the status is NOT_GRANTED, so the change-city button is shown.
                CurrentCityCard(currentLocation = state.currentLocation, showChangeButton = state.status != LocationPermissionStatus.GRANTED, onChangeCityClick = viewModel::onChangeCityClick)
            } else if (state.currentLocation.isNotEmpty() && state.status != LocationPermissionStatus.NOT_GRANTED) {
                // Here the change button is hidden only for GRANTED. For example,
                // GRANTED_DISABLED_BY_USER still shows it.
                MyCityCard(currentLocation = state.currentLocation, showChangeButton = state.status != LocationPermissionStatus.GRANTED, onChangeCityClick = viewModel::onChangeCityClick)
            } else if (state.currentLocation.isEmpty()) MyPlacesCard(viewModel::onAddCityClick)
        }
    }
}

/**
 * Shows whether location sharing is on and offers one control: a switch or a settings link. The
 * caller decides which through the two flags. If both were true both would show, and if both were
 * false the card would show the plain subtitle only.
 */
@Composable
fun LocationStatusCard(status: LocationPermissionStatus, showLocationSwitch: Boolean, showLinkToLocationSettings: Boolean, onLocationSwitchChanged: (Boolean) -> Unit, onLocationSettingsClick: () -> Unit) {
    // The `when` is an expression over the enum, so each status must map to a string. NOT_GRANTED
    // is covered here even though LocationSettingsMain never sends it to this card.
    val locationSharingStatus = when (status) {
        LocationPermissionStatus.GRANTED -> R.string.location_enabled
        LocationPermissionStatus.GRANTED_DISABLED_BY_USER -> R.string.location_disabled
        LocationPermissionStatus.NOT_GRANTED,
        LocationPermissionStatus.NOT_GRANTED_SERVICES_DISABLED,
        LocationPermissionStatus.NOT_GRANTED_DENIED_BY_USER -> R.string.location_sharing_disabled
    }
    // Only GRANTED gets the full accent colour. Every other status draws the icon at 30% alpha to
    // look inactive.
    val iconColor = if (status == LocationPermissionStatus.GRANTED) colorResource(id = R.color.primary_accent) else colorResource(id = R.color.primary_accent).copy(alpha = 0.3f)
    BaseLocationCard {
        Row(
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // size(32.dp) comes before the padding, so the 8 dp on each side is taken from inside
            // the 32 dp box. The icon is drawn 16 dp wide and 32 dp tall.
            Icon(
                modifier = Modifier.size(32.dp).padding(horizontal = 8.dp),
                painter = painterResource(R.drawable.ic_cds_location_sharing),
                contentDescription = null,
                tint = iconColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column the spare width and pushes the optional switch to
            // the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(locationSharingStatus),
                    color = colorResource(id = R.color.text_primary),
                    style = RouteTypo.label1
                )
                // The explanation and the link are two texts in one row, and only the "settings"
                // word is clickable.
                if (showLinkToLocationSettings) {
                    Row(modifier = Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(
                            text = stringResource(R.string.to_enable_location_to_go),
                            color = colorResource(id = R.color.text_secondary),
                            style = RouteTypo.paragraph2
                        )
                        Text(
                            text = stringResource(R.string.settings),
                            modifier = Modifier.clickable { onLocationSettingsClick() },
                            color = colorResource(id = R.color.link_primary),
                            style = RouteTypo.paragraph2.copy(textDecoration = TextDecoration.Underline)
                        )
                    }
                } else {
                    Text(
                        text = stringResource(R.string.location_sharing_subtitle),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(id = R.color.text_secondary),
                        style = RouteTypo.paragraph2
                    )
                }
            }
            // The switch is checked only for GRANTED. With GRANTED_DISABLED_BY_USER it shows as
            // off, and onLocationSwitchChanged is handed to RouteSwitch as its change callback.
            if (showLocationSwitch) {
                Spacer(modifier = Modifier.width(8.dp))
                RouteSwitch(status == LocationPermissionStatus.GRANTED, onLocationSwitchChanged)
            }
        }
    }
}

/**
 * Same layout as CurrentCityCard, but with the "my city" title and subtitle. It is shown whenever
 * a location is set and the status is anything other than NOT_GRANTED.
 */
@Composable
fun MyCityCard(currentLocation: String, showChangeButton: Boolean, onChangeCityClick: () -> Unit) {
    CurrentLocationCard(R.string.my_city_card_title, R.string.my_city_card_subtitle, currentLocation, showChangeButton, onChangeCityClick)
}

/**
 * Shown in place of a city card when the current location string is empty. Its only action is the
 * add-city button.
 */
@Composable
fun MyPlacesCard(onAddCityClick: () -> Unit) {
    BaseLocationCard {
        Column(
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This card uses MaterialTheme typography, while the city cards use RouteTypo styles.
            Text(
                text = stringResource(R.string.my_places_card_title),
                color = colorResource(id = R.color.text_primary),
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.add_your_city_to_get_better_tracking_estimates),
                color = colorResource(id = R.color.text_secondary),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(24.dp))
            SmallPrimaryButton(
                text = stringResource(id = R.string.add_city),
                onClick = onAddCityClick
            )
        }
    }
}

/**
 * Section titles are loaded from a resource and shown in upper case. Kotlin's String.uppercase()
 * does not depend on the device locale.
 */
@Composable
fun SectionHeader(title: Int) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = false) { }
                .padding(16.dp),
            color = colorResource(id = R.color.text_secondary),
            text = stringResource(title).uppercase(),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Shown in the location section only for NOT_GRANTED. Its icon always uses the 30% alpha accent
 * that LocationStatusCard uses for statuses other than GRANTED.
 */
@Composable
fun UpdateLocationCard(onUpdateLocationClick: () -> Unit) {
    BaseLocationCard {
        Row(
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                modifier = Modifier.padding(horizontal = 8.dp),
                painter = painterResource(R.drawable.ic_cds_location_sharing),
                contentDescription = null,
                tint = colorResource(id = R.color.primary_accent).copy(alpha = 0.3f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This column has no weight, so it takes only the width of its widest child inside the
            // padded row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The "only visible to you" label is upper-cased and kept to one line. Because no
                // overflow is set, longer text is clipped rather than ellipsized.
                Text(
                    text = stringResource(R.string.only_visible_to_you).uppercase(),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = colorResource(id = R.color.text_secondary),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                )
                Text(
                    text = stringResource(R.string.location_sharing),
                    color = colorResource(id = R.color.text_primary),
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = stringResource(R.string.get_better_tracking_estimates),
                    modifier = Modifier.padding(bottom = 16.dp, top = 4.dp),
                    color = colorResource(id = R.color.text_secondary),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The tap is passed straight to the caller's callback; what "update location" does
                // is decided by the view model.
                SmallPrimaryButton(
                    text = stringResource(id = R.string.update_location),
                    onClick = onUpdateLocationClick
                )
            }
        }
    }
}
