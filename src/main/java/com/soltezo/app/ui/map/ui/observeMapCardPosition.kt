package com.soltezo.app.ui.map.ui

import kotlinx.coroutines.flow.Flow

/**
 * Moves the map card pager to each emitted position.
 */
internal suspend fun Flow<Int>.collect(fragment: MapFragment) =
    collect {
        // The !! throws NullPointerException if _binding is null when a position arrives.
        fragment._binding!!.mapCards.setCurrentItem(it)
    }
