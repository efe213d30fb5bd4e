/*
 * Forwards each UserLocation it is invoked with to the profile fragment's view model through
 * updateLocation.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionsProfileFragmentExternalSyntheticLambda12(
    val fragment: CollectionsProfileFragment
) : Function1<UserLocation, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(location: UserLocation) {
        // The view model is read from the fragment on every call instead of being cached.
        val viewModel = fragment.viewModel
        viewModel.updateLocation(location)
    }
}
