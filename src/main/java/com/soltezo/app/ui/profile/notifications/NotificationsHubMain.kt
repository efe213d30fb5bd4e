// SwitchTokens, LocalColorScheme and the token color lookup are internal to material3
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.soltezo.app.ui.profile.notifications

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltezo.app.ui.extensions.clickableUnBounded
import com.soltezo.app.R
import com.soltezo.app.notifications.repositories.Notifications
import com.soltezo.app.notifications.repositories.model.enums.NotificationOptionStatus
import com.soltezo.app.ui.compose.common.CDSConfirmationPopup
import com.soltezo.app.ui.compose.common.LargePrimaryButton
import com.soltezo.app.ui.compose.common.RouteSwitch
import com.soltezo.app.ui.compose.theme.RouteColors
import com.soltezo.app.ui.compose.theme.RouteTypo
import com.soltezo.app.ui.extensions.data.CdsPopupButton

////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
////
////    Composables
////
////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

@Composable
private fun NotificationList(
    state: NotificationsHubState,
    onItemClick: (Boolean, NotificationItemModel.OptionModel) -> Unit,
) {

    // The list state is remembered so the scroll position survives recompositions of this list
    // while the entries change underneath it.
    val lazyListState = rememberLazyListState()

    // Each entry of state.notificationItems becomes one row, either a section header or a toggle
    // option, and a fixed spacer always follows the last entry.
    LazyColumn(
        modifier = Modifier
            .background(colorResource(id = R.color.background_primary))
            .fillMaxSize(),
        state = lazyListState,
        content = {
            items(state.notificationItems) { item ->
                NotificationItem(
                    model = item,
                    changeStatusCallback = onItemClick
                )
            }

            item {
                // This trailing 40dp gap leaves space under the final row so it does not end flush
                // with the bottom edge of the screen.
                Spacer(modifier = Modifier.height(40.dp))
            }
        },
    )
}

/**
 * Routes one list entry to its renderer by model type; an option becomes a toggle row and a
 * section header becomes a centred title block.
 */
@Composable
private fun NotificationItem(
    model: NotificationItemModel,
    changeStatusCallback: (Boolean, NotificationItemModel.OptionModel) -> Unit,
) {
    // The when is used as a statement with no else branch, so an entry matching neither branch
    // draws nothing.
    when(model) {
        is NotificationItemModel.OptionModel -> {
            NotificationSetting(
                model = model,
                changeStatusCallback = changeStatusCallback
            )
        }
        is NotificationItemModel.SectionHeaderModel -> {
            SectionHeader(model = model)
        }
    }
}

/**
 * Renders one option as a row with a label, an optional info icon that opens an explanation popup,
 * a secondary description and a switch on the right, and reports requested changes through
 * changeStatusCallback.
 */
@Composable
private fun NotificationSetting(
    model: NotificationItemModel.OptionModel,
    changeStatusCallback: (Boolean, NotificationItemModel.OptionModel) -> Unit,
) {

    val option = model.notificationOption
    // The local on/off flag is keyed on option.status, so each new status from the model rebuilds
    // it; only ACTIVE counts as on, and every other status shows the switch off.
    var isSet = remember(option.status) { mutableStateOf(option.status == NotificationOptionStatus.ACTIVE) }
    // Picks the accessibility texts from the current flag: when on, the state reads "selected" and
    // the action reads "turn off"; when off, they read "not selected" and "turn on".
    val (selectedDescription, selectedAction) = when (isSet.value) {
        true -> Pair(stringResource(id = R.string.selected), stringResource(id = R.string.turn_off))
        else -> Pair(stringResource(id = R.string.not_selected), stringResource(id = R.string.turn_on))
    }


    Row(modifier = Modifier
        .semantics(mergeDescendants = true) {
            stateDescription = selectedDescription
            // The custom click action sends the inverted flag to the callback, flips the local
            // flag at once, and returns true to report the action as handled.
            onClick(label = selectedAction, { changeStatusCallback(isSet.value.not(), model); isSet.value = isSet.value.not(); true })
        }
        .fillMaxWidth()
        .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the switch does not use, so long labels
        // wrap instead of pushing the switch off the row.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val info = option.info
            // The icon is hidden when info is null or when both its title and description are
            // blank. For example, info with title "" and description " " hides it. Keying on info
            // recomputes this whenever a different info object arrives.
            val hideIcon by remember(info) { derivedStateOf {
                if (info == null) true
                else info.title.isBlank() && info.description.isBlank()
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option.label,
                    color = colorResource(id = R.color.text_primary),
                    style = RouteTypo.label1
                )


                // The popup flag is created inside this branch, so it exists only while the icon
                // is shown; if the icon becomes hidden, the flag leaves composition and the popup
                // state resets.
                if (!hideIcon) {
                    val openExplanationPopup = remember { mutableStateOf(false) }

                    Icon(
                        painter = painterResource(id = R.drawable.ic_cds_info),
                        contentDescription = stringResource(id = R.string.learn_more),
                        modifier = Modifier
                            .clickableUnBounded {
                                openExplanationPopup.value = true
                            }
                            .padding(8.dp),
                        tint = colorResource(id = R.color.text_primary)
                    )
                    // The non-null assertions below depend on hideIcon being false, which can
                    // happen only when info is non-null. The popup shows the info button text,
                    // title and description, and dismissing it clears the flag.
                    if (openExplanationPopup.value) {
                        CDSConfirmationPopup(
                            positiveButton = CdsPopupButton(option.info!!.buttonText),
                            title = option.info!!.title,
                            message = option.info!!.description,
                            onDismiss = { openExplanationPopup.value = false },
                        )
                    }
                }
            }

            // The description gets 4dp of top padding only when the icon is hidden, because the
            // icon's own 8dp padding already makes the label row taller.
            Text(
                text = option.description,
                modifier = Modifier.padding(top = if (hideIcon) 4.dp else 0.dp),
                color = colorResource(id = R.color.text_secondary),
                style = RouteTypo.paragraph3
            )
        }
        // The switch passes the requested state to the callback and does not change the local flag
        // itself. It shows the new position only once a new status reaches the model and rebuilds
        // the flag.
        RouteSwitch(checked = isSet.value) { enabled ->
            changeStatusCallback(enabled, model)
        }
    }
}

/**
 * Draws a section break: a grey band, a centred heading, and a description that can include the
 * user's email.
 */
@Composable
private fun SectionHeader(
    model: NotificationItemModel.SectionHeaderModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 40dp band in the secondary background colour separates the section from the rows
        // above it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.background_secondary))
                .height(40.dp)
        )
        // The heading semantics let screen-reader users jump between sections.
        Text(
            modifier = Modifier
                .semantics { this.heading() }
                .padding(top = 24.dp)
                .padding(horizontal = 24.dp),
            text = stringResource(id = model.titleRes),
            color = colorResource(id = R.color.text_primary),
            textAlign = TextAlign.Center,
            style = RouteTypo.h5
        )

        // A null or blank email shows the description resource alone. Otherwise the description is
        // followed by a colon, a line break and the email.
        val descriptionText = if (model.userEmail.isNullOrBlank()) {
            stringResource(model.description)
        } else {
            "${stringResource(model.description)}:\n${model.userEmail}"
        }
        Text(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 24.dp)
                .padding(horizontal = 24.dp),
            text = descriptionText,
            color = colorResource(id = R.color.text_secondary),
            textAlign = TextAlign.Center,
            style = RouteTypo.paragraph1
        )
    }
}

/**
 * Shown above the list when app-level or package-level notifications are off. It explains the
 * situation and offers the same settings jump through both the sample switch row and the button.
 */
@Composable
private fun NotificationsAreOffHeader(
    state: NotificationsHubState,
    buttonCallback: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(RouteColors.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(RouteColors.backgroundSecondary)
                .height(40.dp)
        )
        Text(
            modifier = Modifier
                .semantics { this.heading() }
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp),
            text = stringResource(id = R.string.turn_on_app_notifications_header),
            color = RouteColors.textPrimary,
            textAlign = TextAlign.Center,
            style = RouteTypo.h5
        )

        // This header is only shown when at least one flag is false. When first (the app-level
        // flag) is false, the app-level text is used, matching what the button opens; otherwise
        // the package text is used.
        val descriptionRes by remember(state.notificationsEnabledState.first) { derivedStateOf {
            val appLevelEnabled = state.notificationsEnabledState.first
            if (!appLevelEnabled) R.string.turn_on_app_notifications_description else R.string.turn_on_package_notifications_description
        }}

        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
            text = stringResource(id = descriptionRes),
            color = RouteColors.textSecondary,
            textAlign = TextAlign.Center,
            style = RouteTypo.paragraph1
        )

        // The whole row is clickable with the same callback as the button, so tapping the sample
        // switch or its caption behaves like pressing the button.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable { buttonCallback() }
            .padding(horizontal = 24.dp)
            .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The switch is decorative. It is always checked, and with a null onCheckedChange it
            // has no toggle behaviour of its own, so taps reach the row. The checked thumb and
            // track use app colour resources, and the rest come from the current Material colour
            // scheme.
            val colorScheme = LocalColorScheme.current
            // Each disabled colour is composited over the surface colour to give an opaque result;
            // for example, disabledCheckedTrackColor is onSurface at 12% alpha laid over surface.
            Switch(
                checked = true,
                onCheckedChange = null,
                colors = SwitchColors(
                    // Enabled colors
                    checkedThumbColor = colorResource(id = R.color.notifications_switch_turn_on_thumb_indicator),
                    checkedTrackColor = colorResource(id = R.color.notifications_switch_turn_on_track_indicator),
                    checkedBorderColor = Color.Transparent,
                    checkedIconColor = colorScheme.onPrimaryContainer,
                    uncheckedThumbColor = colorScheme.outline,
                    uncheckedTrackColor = colorScheme.surfaceContainerHighest,
                    uncheckedBorderColor = colorScheme.outline,
                    uncheckedIconColor = colorScheme.surfaceContainerHighest,

                    // Disabled colors
                    disabledCheckedThumbColor = colorScheme.surface
                        .copy(alpha = 1.0f)
                        .compositeOver(colorScheme.surface),
                    disabledCheckedTrackColor = colorScheme.onSurface
                        .copy(alpha = 0.12f)
                        .compositeOver(colorScheme.surface),
                    disabledCheckedBorderColor = Color.Transparent,
                    disabledCheckedIconColor = colorScheme.onSurface
                        .copy(alpha = 0.38f)
                        .compositeOver(colorScheme.surface),
                    disabledUncheckedThumbColor = colorScheme.onSurface
                        .copy(alpha = 0.38f)
                        .compositeOver(colorScheme.surface),
                    disabledUncheckedTrackColor = colorScheme.surfaceContainerHighest
                        .copy(alpha = 0.12f)
                        .compositeOver(colorScheme.surface),
                    disabledUncheckedBorderColor = colorScheme.onSurface
                        .copy(alpha = 0.12f)
                        .compositeOver(colorScheme.surface),
                    disabledUncheckedIconColor = colorScheme.surfaceContainerHighest
                        .copy(alpha = 0.38f)
                        .compositeOver(colorScheme.surface)


                )
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(id = R.string.turn_on_app_notifications_directions),
                style = RouteTypo.label1,
                color = RouteColors.textPrimary,
                textAlign = TextAlign.Center
            )
        }

        // The button uses the same callback as the switch row above, so both open the same
        // settings screen.
        LargePrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 24.dp)
                .padding(horizontal = 24.dp),
            text = stringResource(id = R.string.turn_on_app_notifications_button_text),
            onClick = buttonCallback
        )
    }
}

/**
 * Screen entry point. It collects the view model flows into state, opens system settings screens
 * when a navigation flow holds a value, and stacks the optional off-header above the option list.
 */
@Composable
internal fun NotificationsHubMain(
    viewModel: NotificationsHubViewModel
) {

    // Before the first emission, notifications are treated as off (false, false), so the
    // off-header shows on the first frame. Both navigation values start as null, so no settings
    // screen opens on entry.
    val state = NotificationsHubState(
        notificationOptionEntries = viewModel.notificationOptionEntries.collectAsState(),
        notificationsEnabledState = viewModel.notificationsEnabled.collectAsState(initial = Pair(false, false)),
        goToNotificationSettings = viewModel.openDeviceSettings.collectAsState(initial = null),
        goToPackageNotificationsSettings = viewModel.openPackageNotificationsChannelSettings.collectAsState(initial = null)
    )

    val context = LocalContext.current

    // The effect restarts whenever the collected value changes and acts only on a non-null value.
    // It then resets both navigation flows to null, because without that a second Unit request
    // would leave the key unchanged and would not reopen settings.
    LaunchedEffect(state.goToNotificationSettings) {
        if (state.goToNotificationSettings != null) {
            val intent = Intent()
            // API 26 and later open the app notification screen; older releases take the
            // app-details branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later, the app notification screen is opened for this package.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                // The app details screen is addressed by a "package:" URI plus package and uid
                // extras.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo?.uid)
                intent.setData(Uri.parse("package:" + context.packageName))
            }
            context.startActivity(intent)

            viewModel._openDeviceSettings.tryEmit(null)
            viewModel._openPackageNotificationsChannelSettings.tryEmit(null)
        }
    }

    LaunchedEffect(state.goToPackageNotificationsSettings) {
        // A non-null channel id opens the system settings screen for that notification channel of
        // this package. Both flows are reset afterwards so the next request changes the key again.
        val channelID = state.goToPackageNotificationsSettings
        if (channelID != null) {
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelID)
            context.startActivity(intent)

            viewModel._openDeviceSettings.tryEmit(null)
            viewModel._openPackageNotificationsChannelSettings.tryEmit(null)
        }
    }

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_secondary))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header appears when either flag is false: first is the app-level flag and second is
        // the package-level flag.
        if (!state.notificationsEnabledState.first || !state.notificationsEnabledState.second) {
            NotificationsAreOffHeader(
                state = state,
                buttonCallback = {
                    // If the app-level notifications are disabled send the user to the device
                    // settings for the app. Otherwise, send the user to the package-level
                    // notifications settings.
                    val appLevelEnabled = viewModel._areNotificationsEnabled.value
                    if (!appLevelEnabled) viewModel._openDeviceSettings.tryEmit(Unit) else {
                        // Reached only when app-level notifications are on. If the package channel
                        // is missing, null is emitted, and the channel effect ignores null, so
                        // nothing opens.
                        val channel = viewModel.notifications.channels[Notifications.NotificationChannelID.PACKAGE_NOTIFICATIONS]
                        viewModel._openPackageNotificationsChannelSettings.tryEmit(channel?.id)
                    }
                }
            )
        }

        // Each toggle forwards the option, its type and the requested state to
        // changeStatusCallback on the view model.
        NotificationList(
            state = state,
            onItemClick = { status, option ->
                viewModel.changeStatusCallback(
                    notificationOption = option.notificationOption,
                    notificationOptionType = option.notificationOptionType,
                    isNowEnabled = status
                )
            }
        )
    }
}
