/*
 * Flips the view model's email-list editing flag, treating null as not editing, and logs the
 * edit-tap event only when editing is being switched on.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.analytics.events.TrackEvent

internal class CollectionsProfileEditToggleRef(
    private val receiver: CollectionsProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        val isEditing = receiver.isEditingEmailList
        val monitoring = receiver.collectionsProfileMonitoring as DefaultCollectionsProfileMonitoring
        val wasEditing = isEditing.value ?: false
        if (!wasEditing) {
            monitoring.eventManager.track(TrackEvent.ExperimentationProfileEditButtonTapped)
        }
        isEditing.value = !(isEditing.value ?: false)
    }
}
