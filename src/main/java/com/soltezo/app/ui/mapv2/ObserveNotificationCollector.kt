/*
 * Each setup request tries to enable notifications, falling back to the settings screen on false.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.extensions.navigateToSettings
import kotlinx.coroutines.flow.FlowCollector

class ObserveNotificationCollector(private val fragment: MapV2Fragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // start notification set up
        if (!fragment.notificationHelper.enableNotification(fragment.notificationRequester)) {
            // context is null once the fragment is detached, so navigation is then skipped.
            fragment.context?.navigateToSettings(fragment.settingsActivityResult)
        }
        // end notification set up
    }
}
