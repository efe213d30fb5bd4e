/*
 * Stores the chosen sort and sends an analytics event. It then re-sorts the cells under that sort
 * and the grouping setting, and recomputes the first-unviewed index.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.TrackEvent

import kotlinx.coroutines.flow.update

internal suspend fun OrderTrackingBottomSheetViewModel.setSort(sort: TrackerCellComparatorProviderUseCase.CompareType): Unit {
    _sortingType.value = sort
    eventManager.track(TrackEvent.TrackPizzaTrackerSortMenuOptionTapped(sort.sortType, getNumberOfCells()))

    _uiState.update { state ->
        val newCells: MutableList<TrackerCellModel> = state.cells.toMutableList()
        newCells.sortWith(trackerCellComparatorProviderUseCase(sort, isOrderGrouping()))

        state.copy(cells = newCells, firstUnviewedIndex = getIndexForFirstUnviewedCell(newCells))
    }
}
