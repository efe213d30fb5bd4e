/*
 * Exposes the stored auto-cleanup flag as a flow for the settings screen and writes changes back
 * to the user data store. It also sends an analytics event for each toggle and each screen view.
 * Each public call launches its own coroutine in the view model scope, so the caller never waits,
 * and the work is cancelled when the view model is cleared.
 */
package com.soltezo.app.ui.profile.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltezo.app.analytics.events.AutomaticCleanupScreenName
import com.soltezo.app.analytics.events.PopupTappedAreaType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ToggleType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class AutomationViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val eventManager: EventManager,
) : ViewModel() {

    /**
     * Assigned once from the repository; the view model keeps no copy of the value.
     */
    val isAutoCleanupEnabled: Flow<Boolean> = settingsRepository.isAutoCleanupEnabled


    fun toggleAutomation(toggleType: ToggleType, enabled: Boolean) {
        viewModelScope.launch {
            // The event is sent before the write in the same coroutine, so if tracking throws, the
            // setting is not stored.
            eventManager.track(
                TrackEvent.TrackAutomaticCleanupInactiveOrderEnablementButtonTapped(
                    screenName = AutomaticCleanupScreenName.AUTOMATIC_CLEANUP_SETTING,
                    screenType = ScreenType.SCREEN,
                    enablementCtaType = toggleType,
                    tappedArea = PopupTappedAreaType.CTA
                )
            )
            // Stores the caller's enabled flag; toggleType only goes to analytics and does not
            // decide the stored value.
            settingsRepository.userDataStore.updateValue(key = UserSettingsKey.IsAutoCleanupEnabled, enabled)
        }
    }

    fun trackScreenViewed() {
        viewModelScope.launch {
            // Reads the stored value at call time. For example, true becomes ToggleType.ON in the
            // event.
            val isAutoCleanupEnabled = settingsRepository.userDataStore.getValue(key = UserSettingsKey.IsAutoCleanupEnabled)

            eventManager.track(
                TrackEvent.TrackAutomaticCleanupInactiveOrderEnablementScreenViewed(
                    settingEnablement = if (isAutoCleanupEnabled) ToggleType.ON else ToggleType.OFF
                )
            )
        }
    }
}
