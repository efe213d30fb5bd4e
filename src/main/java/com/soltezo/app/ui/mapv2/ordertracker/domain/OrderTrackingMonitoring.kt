/*
 * Declares the analytics calls for the order tracker drawer, its open or close method, the
 * notification settings popup and the add button.
 */
package com.soltezo.app.ui.mapv2.ordertracker.domain

import com.soltezo.app.analytics.events.TrackOpenCloseMethod

interface OrderTrackingMonitoring {
    fun trackDrawerOpened()

    fun trackDrawerClosed()

    fun updateOpenCloseMethod(openCloseMethod: TrackOpenCloseMethod)

    fun trackEnableNotificationInSettingsPopup()

    fun trackAddButtonClicked()
}
