/*
 * Recomputes the first-unviewed index from the current cells and leaves the rest of the UI state
 * as it is.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import kotlinx.coroutines.flow.update

internal suspend fun OrderTrackingBottomSheetViewModel.newButtonTapped(): Unit {
    _uiState.update { state ->
        state.copy(
            firstUnviewedIndex = getIndexForFirstUnviewedCell(state.cells),
        )
    }
}
