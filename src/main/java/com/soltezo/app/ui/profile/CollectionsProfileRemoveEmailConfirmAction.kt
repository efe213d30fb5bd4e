/*
 * Confirms removal of one email: logs the delete-tap event, marks that email as the item being
 * removed, then runs the view model's removal handler on the io dispatcher.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.Email

import kotlinx.coroutines.launch

internal class CollectionsProfileRemoveEmailConfirmAction(
    private val fragment: CollectionsProfileFragment,
    private val email: Email,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        (vm.collectionsProfileMonitoring as DefaultCollectionsProfileMonitoring).eventManager.track(
            TrackEvent.ExperimentationProfileDeleteButtonTapped
        )
        // Set on the caller's thread before the coroutine is launched, so the removed-item state
        // is in place before handleRemoveEmailConfirmed begins.
        vm.itemBeingRemovedEmailList.value = email
        vm.viewModelScope.launch(vm.dispatchers.io) { vm.handleRemoveEmailConfirmed(email) }
    }
}
