package com.soltezo.app.ui.map.ui

import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow observed in MapFragment.onViewCreated and hands each value to the fragment.
 */
internal suspend fun Flow<UiViewCreated>.collect(fragment: MapFragment) =
    collect {
        // Values are handled one at a time, in emission order.
        fragment.observeViewCreated(it)
    }
