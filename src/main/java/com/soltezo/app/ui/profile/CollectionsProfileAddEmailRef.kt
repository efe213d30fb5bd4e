/*
 * Handles the add-email tap: logs an analytics event through the monitoring's event manager, then
 * asks the view model to open the connect-email screen.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.analytics.events.TrackEvent

internal class CollectionsProfileAddEmailRef(
    private val receiver: CollectionsProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        (receiver.collectionsProfileMonitoring as DefaultCollectionsProfileMonitoring).eventManager.track(
            TrackEvent.ExperimentationProfileAddEmailButtonTapped
        )
        receiver.navigateToConnectEmail("")
    }
}
