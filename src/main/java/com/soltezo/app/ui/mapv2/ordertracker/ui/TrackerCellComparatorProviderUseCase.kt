/*
 * Provides comparators that order tracker cells, each ranking by the cell type's sort value before
 * any shipment field; non-shipment cells fall back to defaults such as zero progress. CompareType
 * links each sort option to its analytics sort type.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.analytics.events.SortType
import com.soltezo.app.ui.map.TrackerCellModel
import javax.inject.Inject

class TrackerCellComparatorProviderUseCase @Inject constructor() {

    /**
     * Inverting progress puts further shipments first: 80 gives 20, ahead of 30 giving 70.
     * Booleans sort false first, so on ties cells without an order type, then those with an ETA,
     * then those with a warning lead.
     */
    val arrivingSoonestComparator = compareBy<TrackerCellModel>(
        { it.typeSortValue() },
        { (100 - ((it as? TrackerCellModel.ShipmentTrackerModel)?.progressTo ?: 0)) },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.cellModifier?.orderType != null },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.eta.isNullOrBlank() },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.warningAlert == null },
        { it.mostRecentUpdate }
    )

    /**
     * Least-advanced shipments lead here, and only a null ETA, not a blank one, sorts later.
     */
    val arrivingLatestComparator = compareBy<TrackerCellModel>(
        { it.typeSortValue() },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.progressTo ?: 0 },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.cellModifier?.orderType != null },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.eta == null },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.warningAlert == null },
        { it.mostRecentUpdate }
    )

    /**
     * compareBy places null order dates, including every non-shipment cell, before dated ones.
     */
    val orderDateComparator = compareBy<TrackerCellModel>(
        { it.typeSortValue() },
        { (it as? TrackerCellModel.ShipmentTrackerModel)?.orderDate }
    )

    // Negated timestamp so the newest update sorts first
    val mostRecentUpdateComparator = compareBy<TrackerCellModel>(
        { it.typeSortValue() },
        { ((it as? TrackerCellModel.ShipmentTrackerModel)?.mostRecentUpdate?.time ?: 0L).times(-1) }
    )

    enum class CompareType(val sortType: SortType) {
        ARRIVING_SOONEST(SortType.ARRIVING_SOONEST),
        ARRIVING_LATEST(SortType.ARRIVING_LATEST),
        ORDER_DATE(SortType.DATE_PLACED),
        RECENT_UPDATE(SortType.MOST_RECENT_UPDATE)
    }
}
