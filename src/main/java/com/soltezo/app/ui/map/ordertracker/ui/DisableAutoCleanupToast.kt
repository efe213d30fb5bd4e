package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

/**
 * Persists the "hide future auto-cleanup toasts" choice into the per-user settings store.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class DisableAutoCleanupToast(private val model: OrderTrackingBottomSheetViewModel) {
    suspend operator fun invoke() {
        // Writing false turns the toast off for this user; nothing here sets it back.
        model.settingsRepository.userDataStore
            .updateValue(UserSettingsKey.AutoCleanupToastEnabled, false)
    }
}
