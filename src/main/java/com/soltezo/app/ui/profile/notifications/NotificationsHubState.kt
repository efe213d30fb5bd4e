package com.soltezo.app.ui.profile.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue

/**
 * Read-only view over state owned elsewhere; delegated reads track the underlying MutableState, so
 * composables recompose when it changes.
 */
class NotificationsHubState(
    notificationItemsState: MutableState<List<NotificationItemModel>>,
    notificationsEnabledState: MutableState<Boolean>,
    goToNotificationSettingsState: MutableState<Event<Unit>?>,
    goToPackageNotificationsSettingsState: MutableState<Event<Unit>?>,
) {
    val notificationsEnabledState: Boolean by notificationsEnabledState
    val notificationItems by notificationItemsState

    val goToNotificationSettings by goToNotificationSettingsState
    val goToPackageNotificationsSettings by goToPackageNotificationsSettingsState
}
