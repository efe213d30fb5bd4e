package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import kotlinx.coroutines.delay

/**
 * Show the one-time swipe-card tutorial when eligible in this context.
 *
 * The popup appears after a short delay once the drawer has opened.
 * It also rechecks [drawerIsOpen] after the delay so nothing is shown once the sheet has collapsed.
 */
internal suspend fun OrderTrackingBottomSheetViewModel.showSwipeEducationPopupIfNeeded() {
    val swipeEducationViewed =
        settingsRepository.userDataStore.getValue(UserSettingsKey.SwipeEducationPopupViewed)

    // The popup is skipped when it was already seen or when there is nothing to swipe.
    if (!swipeEducationViewed && OrderTrackingBottomSheetViewModel.getNumberOfPackagesOrOrders(uiState.value.cells) > 0) {
        delay(1_000)
        // The drawer may have collapsed during the one-second wait. Checking again keeps the popup
        // off a closed sheet.
        if (drawerIsOpen) {
            _showSwipeEducationPopup.value = true
        }
    }
}
