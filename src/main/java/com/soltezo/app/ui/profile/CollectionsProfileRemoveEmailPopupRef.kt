/*
 * Logs that the remove-email popup was viewed, then asks the UI to show that popup for the given
 * email.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.Email

internal class CollectionsProfileRemoveEmailPopupRef(
    private val receiver: CollectionsProfileViewModel,
) : (Email) -> Unit {
    override fun invoke(email: Email) {
        (receiver.collectionsProfileMonitoring as DefaultCollectionsProfileMonitoring).eventManager.track(
            TrackEvent.ExperimentationProfileRemoveEmailPopupViewed
        )
        // The result of the non-suspending tryEmit is ignored, so a request the flow cannot take
        // at once is not retried.
        receiver._showRemoveEmailPopup.tryEmit(email)
    }
}
