/*
 * Reports whether to prompt the user to enable notifications: true exactly when the system reports
 * them disabled.
 */
package com.soltezo.app.ui.onboarding

import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

class ShowEnableNotificationUseCaseImpl @Inject constructor(
    val notificationManagerCompat: NotificationManagerCompat
) {
    val shouldShowEnableNotification: Boolean
        get() = !notificationManagerCompat.areNotificationsEnabled()
}
