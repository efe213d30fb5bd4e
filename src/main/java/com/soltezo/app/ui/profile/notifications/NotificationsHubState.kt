/*
 * Wraps Compose State holders so the screen reads plain values through property delegates. Each
 * read goes through the underlying State, so a composable reading one of these properties
 * recomposes when that State changes.
 */
package com.soltezo.app.ui.profile.notifications

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

class NotificationsHubState(
    notificationOptionEntries: State<List<NotificationItemModel>>,
    notificationsEnabledState: State<Pair<Boolean, Boolean>>,
    goToNotificationSettings: State<Unit?>,
    goToPackageNotificationsSettings: State<String?>,
) {
    val notificationsEnabledState: Pair<Boolean, Boolean> by notificationsEnabledState
    val notificationItems by notificationOptionEntries

    val goToNotificationSettings by goToNotificationSettings
    val goToPackageNotificationsSettings by goToPackageNotificationsSettings
}
