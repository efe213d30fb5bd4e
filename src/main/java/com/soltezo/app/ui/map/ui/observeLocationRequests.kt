package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * On each location request, fetches the current location and passes it to the view model on the IO dispatcher.
 */
internal suspend fun Flow<Unit>.collect(fragment: MapFragment) =
    collect {
        // Get the current location
        fragment.locationHelper.getLocation(
            fragment.locationRequester,
            {
                // The update runs in the view model's scope on its IO dispatcher, not in this
                // collector. The second callback does nothing.
                fragment.viewModel.viewModelScope.launch(fragment.viewModel.dispatchers.io) {
                    fragment.viewModel.updateLocation(it)
                }
            },
            {}
        )
    }
