/*
 * Prepares tracker cells for display. It rebuilds the list of shipments that have new updates not
 * yet viewed, publishes it, and returns the cells with the order history button appended last.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.ui.map.TrackerCellModel
import kotlin.collections.plus
import kotlin.collections.toList

internal class NewShipmentCellsMapper(
    private val viewModel: OrderTrackingBottomSheetViewModel,
) : (List<TrackerCellModel>) -> List<TrackerCellModel> {
    override fun invoke(trackerCells: List<TrackerCellModel>): List<TrackerCellModel> {
        // The list is cleared first, so ids from the previous cell list don't linger.
        viewModel.unviewedIds.clear()
        trackerCells.forEach { trackerCell ->
            if (trackerCell is TrackerCellModel.ShipmentTrackerModel) {
                if (trackerCell.newUpdate && !viewModel.idsViewed.contains(trackerCell.orderAndShipmentId)) {
                    viewModel.unviewedIds.add(trackerCell.orderAndShipmentId)
                }
            }
        }
        viewModel._observableUnviewedIds.postValue(viewModel.unviewedIds.toList())
        return trackerCells + viewModel.orderHistoryButtonModel
    }
}
