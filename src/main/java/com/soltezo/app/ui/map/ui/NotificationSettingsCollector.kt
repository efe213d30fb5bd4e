package com.soltezo.app.ui.map.ui

import com.soltezo.app.extensions.navigateToSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that enables notifications or opens the settings when that isn't possible.
 */
class NotificationSettingsCollector(
    private val fragment: MapFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val enabled = fragment.notificationHelper.enableNotification(fragment.notificationRequester)
        // The settings screen opens only when enabling fails; with no attached context nothing
        // happens.
        if (!enabled) {
            fragment.context?.navigateToSettings(fragment.settingsActivityResult)
        }
    }
}
