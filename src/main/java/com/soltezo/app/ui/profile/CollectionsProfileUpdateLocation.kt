/*
 * Forwards each UserLocation it receives to the profile fragment's view model through
 * updateLocation, reading the view model from the fragment on every call.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionsProfileUpdateLocation(
    val fragment: CollectionsProfileFragment
) : Function1<UserLocation, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(location: UserLocation) {
        val viewModel = fragment.viewModel
        viewModel.updateLocation(location)
    }
}
