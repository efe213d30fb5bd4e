package com.soltezo.app.ui.map.ordertracker.domain

import com.soltezo.app.analytics.events.TrackOpenCloseMethod

interface OrderTrackingMonitoring {

    /**
     * Updates the current bottom sheet open and closed method
     */
    fun updateOpenCloseMethod(openCloseMethod: TrackOpenCloseMethod)

    /**
     * Opening the drawer reports the method last given to updateOpenCloseMethod.
     */
    fun trackDrawerOpened()
    fun trackDrawerClosed()
    fun trackAddButtonClicked()
    fun trackEnableNotificationInSettingsPopup()

}
