/*
 * Handles an emitted value by classId. At 0 it passes a UserLocation to MapFragment's view model,
 * inside that view model's viewModelScope. Any other value unwraps an Event and forwards its
 * content to target, which is treated as a callback.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.core.model.Event
import kotlinx.coroutines.launch
import com.soltezo.app.location.repositories.model.UserLocation

class MapFragmentLocationOrEventHandler(val classId: Int, val target: Any) :
    (Any) -> Unit {
    override operator fun invoke(it: Any) {
        when(classId) {
            0 -> {
                with(target as MapFragment) {
                    val location: UserLocation = it as UserLocation
                    viewModel.viewModelScope.launch { viewModel.updateLocation(location) }
                }
            }
            else -> {
                val contentIfNotHandled: Any? = (it as Event<*>).getContentIfNotHandled()
                // A null result skips the call, so target is invoked only with non-null content.
                if (contentIfNotHandled != null) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any) -> Unit).invoke(contentIfNotHandled)
                }
            }
        }
    }
}
