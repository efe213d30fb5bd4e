package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.AutomaticCleanupScreenName
import com.soltezo.app.analytics.events.PopupTappedAreaType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ToggleType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

/**
 * Process user confirmation/cancel from the inactive-order cleanup consent popup.
 *
 * Flow breakdown:
 * - Persist one-time popup-viewed flag.
 * - Persist enablement setting based on selected action.
 *   - Enable path flips orderEligibleForCleanupToast=false for the current inactive orders.
 *   - Disable path refreshes the current cells from the map orders.
 *
 *  @param shouldCleanup Whether the user enabled automatic cleanup.
 *  @param tappedOutside Analytics hint describing whether dismissal came from the CTA or a tap outside the popup.
 */
internal suspend fun OrderTrackingBottomSheetViewModel.handleAutomaticCleanupButtonPressedAction(
    shouldCleanup: Boolean,
    tappedOutside: Boolean
) {
    // The popup is hidden before any suspending write, so it closes at once whichever choice was
    // made.
    _showAutomaticCleanupPopup.value = false
    // The viewed flag is saved for both choices and for taps outside, so the popup counts as
    // answered in every case.
    settingsRepository.userDataStore.updateValue(UserSettingsKey.AutoCleanupPopupViewed, true)
    settingsRepository.userDataStore.updateValue(UserSettingsKey.IsAutoCleanupEnabled, shouldCleanup)

    val toggleType = if (shouldCleanup) ToggleType.ON else ToggleType.OFF
    val popupTappedAreaType = if (tappedOutside) {
        PopupTappedAreaType.OUTSIDE_POP_UP
    } else {
        PopupTappedAreaType.CTA
    }

    eventManager.track(
        TrackEvent.TrackAutomaticCleanupInactiveOrderEnablementButtonTapped(
            screenName = AutomaticCleanupScreenName.AUTOMATIC_CLEANUP_POPUP,
            screenType = ScreenType.POP_UP,
            toggleType = toggleType,
            popupTappedAreaType = popupTappedAreaType
        )
    )

    if (shouldCleanup) {
        // Only orders now held in inactiveOrders are cleared. An empty list passes no ids.
        val idsForEligibleForCleanupTracker = this.inactiveOrders.map { orderInfo ->
            orderInfo.order.id
        }
        orderRepository.setEligibleForCleanupToast(
            value = false,
            orderIds = idsForEligibleForCleanupTracker
        )
    } else {
        // Reloads the map orders and rebuilds the cells, rather than reusing the current ones.
        val freshOrderInfo = orderRepository.getMapOrders()
        val refreshedCells = refresh(freshOrderInfo)
        updateForNewCells(refreshedCells)
    }
}
