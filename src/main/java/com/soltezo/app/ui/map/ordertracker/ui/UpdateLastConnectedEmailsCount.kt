package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Updates the last connected-emails count for the current user.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class UpdateLastConnectedEmailsCount(private val model: OrderTrackingBottomSheetViewModel) {
    suspend operator fun invoke() {
        // currentUser is read at call time, so this updates whoever is signed in then.
        model.userRepository.updateLastConnectedEmailsCount(model.sessionManager.currentUser, false)
    }
}
