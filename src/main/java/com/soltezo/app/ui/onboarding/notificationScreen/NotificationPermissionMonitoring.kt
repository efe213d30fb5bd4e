/*
 * Declares the analytics hooks the notification-permission onboarding step calls, one per tracked
 * moment.
 */
package com.soltezo.app.ui.onboarding.notificationScreen

interface NotificationPermissionMonitoring {

    fun trackAllowPopupViewed()
    fun trackNotifcationPermissionScreenViewed()
    fun trackOnSkipTapped()
}
