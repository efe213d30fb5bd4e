/*
 * Builds comparators that order tracker cells for one of four sort choices. Each comparator first
 * ranks cells by kind through amazonSignInFirstComparable, then applies a rule for the chosen
 * sort. The two arrival sorts also chain fallbackArrivingComparators for pairs that are still
 * tied. Their core is a sequence of checks: delivery state, most recent delivery date, progress
 * level and estimated arrival. Each check returns as soon as it separates two cells, and the
 * companion helpers signal a tie with null. ARRIVING_LATEST runs the same sequence with most
 * results negated and the delivery date check moved to the end.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.SortType
import java.util.Date
import kotlin.comparisons.compareBy
import javax.inject.Inject

/**
 * Provides comparators used to determine the order of displayed tracker cells.
 */
internal class TrackerCellComparatorProviderUseCase @Inject constructor() {

    /**
     * Places Amazon sign-in cells first and the order history button last.
     */
    private val amazonSignInFirstComparable: (TrackerCellModel) -> Int = { model ->
        when (model) {
            is TrackerCellModel.AmazonTrackerCellModel -> 0
            is TrackerCellModel.OrderHistoryButtonTrackerModel -> 2
            else -> 1
        }
    }

    /**
     * Final tie-breaker for both arrival sorts. A false key sorts before true, so shipments whose
     * cellModifier gives a non-null order type, and orders with isProtected true, come first.
     * Remaining ties go by mostRecentUpdate ascending, and compareBy treats a null update as
     * smaller than any value.
     */
    private val fallbackArrivingComparators: Comparator<TrackerCellModel> =
        compareBy({ model ->
            when (model) {
                is TrackerCellModel.ShipmentTrackerModel -> model.cellModifier?.getOrderType() == null
                is TrackerCellModel.OrderTrackerModel -> model.isProtected.not()
                else -> true
            }
        }, { 0 }, { model -> model.mostRecentUpdate })
    /**
     * Ranks by cell kind, then by orderDate ascending for shipment and order cells, so older
     * orders appear above newer ones.
     */
    private val orderDateComparator: Comparator<TrackerCellModel> = compareBy(
        amazonSignInFirstComparable,
        { model -> if (model is TrackerCellModel.ShipmentTrackerModel) model.orderDate else if (model is TrackerCellModel.OrderTrackerModel) model.orderDate else true },
    )
    /**
     * Negating the epoch milliseconds makes the ascending compareBy newest-first: updates at 2000
     * and 1000 ms give keys -2000 and -1000, so the 2000 cell comes first. A missing update maps
     * to 0, which sorts after every cell with a positive time.
     */
    private val mostRecentUpdateComparator: Comparator<TrackerCellModel> =
        compareBy(
            amazonSignInFirstComparable,
            { model -> if (model is TrackerCellModel.OrderTrackerModel) (model.mostRecentUpdate?.time ?: 0L) * -1 else if (model is TrackerCellModel.ShipmentTrackerModel) (model.mostRecentUpdate?.time ?: 0L) * -1 else 0 },
        )

    /**
     * The arrival sorts build a new comparator on every call. byOrder chooses whether pairs of
     * order cells (true) or pairs of shipment cells (false) get the detailed arrival rules.
     * ORDER_DATE and RECENT_UPDATE ignore byOrder and return the shared comparators held in
     * fields.
     */
    operator fun invoke(type: CompareType, byOrder: Boolean): Comparator<TrackerCellModel> {
        return when (type) {
            // The kind rank runs first, so the inner comparator only ever sees pairs of equal
            // rank. fallbackArrivingComparators runs only when the inner comparator returns 0.
            CompareType.ARRIVING_SOONEST ->
                compareBy(amazonSignInFirstComparable)
                .thenComparing(if (byOrder) {
                    // compare(true) runs the check sequence in soonest mode, where every step
                    // returns its result without flipping it.
                    Comparator<TrackerCellModel> { model1, model2 ->
                        fun compare(isArrivingSoonest: Boolean): Int {
                            // Only a pair of order cells gets the detailed rules. Any other pair,
                            // including an order against a shipment, skips straight to the rank
                            // comparison at the end.
                            if (model1 is TrackerCellModel.OrderTrackerModel && model2 is TrackerCellModel.OrderTrackerModel) {
                                // An item counts as delivered when its progressTo is 4. Example:
                                // an order with 3 delivered items against one with 1 gives
                                // compareModelValues(3, 1) = -1, so the first order sorts above.
                                val deliveredItemCount1 =
                                    model1.shipmentProgressInfo.count { it.progressTo == 4 }
                                val deliveredItemCount2 =
                                    model2.shipmentProgressInfo.count { it.progressTo == 4 }
                                
                                compareModelValues(deliveredItemCount1, deliveredItemCount2)?.let {
                                    return if (isArrivingSoonest) it else it * -1
                                }

                                // Walks positions only up to the length of the shorter
                                // shipmentProgressInfo list. At each position i, every check
                                // compares the i-th entry under its own sort order, not the raw
                                // list order.
                                for (i in model1.shipmentProgressInfo.indices) {
                                    if (i >= model2.shipmentProgressInfo.size) {
                                        break
                                    }

                                    if (isArrivingSoonest) {
                                        // In soonest mode the i-th most recent delivery is checked
                                        // before progress, so the order whose delivery at that
                                        // position is later moves up.
                                        compareMostRecentlyDeliveredShipment(
                                            model1,
                                            model2,
                                            i
                                        )?.let {
                                            return it
                                        }
                                    }

                                    // The list is re-sorted by progressTo descending at each
                                    // position, so position i compares the i-th highest progress
                                    // of each order. The higher value sorts first, and an order
                                    // without an entry there sorts after.
                                    val model1ShipmentProgress =
                                        model1.shipmentProgressInfo.sortedByDescending { it.progressTo }
                                            .getOrNull(i)
                                    val model2ShipmentProgress =
                                        model2.shipmentProgressInfo.sortedByDescending { it.progressTo }
                                            .getOrNull(i)

                                    compareModelValues(
                                        model1ShipmentProgress?.progressTo,
                                        model2ShipmentProgress?.progressTo
                                    )?.let {
                                        return if (isArrivingSoonest) it else it * -1
                                    }

                                    // Only items that have an etaForSorting take part. The i-th
                                    // earliest ETA of each order is compared and the earlier one
                                    // goes first. An order with fewer than i+1 ETAs goes after one
                                    // that has an ETA at that position.
                                    compareModelDates(
                                        model1.shipmentProgressInfo
                                            .filter { it.etaForSorting != null }
                                            .sortedBy { it.etaForSorting }
                                            .getOrNull(i)
                                            ?.etaForSorting,
                                        model2.shipmentProgressInfo
                                            .filter { it.etaForSorting != null }
                                            .sortedBy { it.etaForSorting }
                                            .getOrNull(i)
                                            ?.etaForSorting
                                    )?.let {
                                        return if (isArrivingSoonest) it else it * -1
                                    }

                                    // Skipped in soonest mode. In latest mode the delivery date
                                    // check happens here, after progress and ETA, with its sign
                                    // flipped.
                                    if (isArrivingSoonest.not()) {
                                        compareMostRecentlyDeliveredShipment(
                                            model1,
                                            model2,
                                            i
                                        )?.let {
                                            return -1 * it
                                        }
                                    }
                                }

                                // Once every shared position ties, the order with more
                                // shipmentProgressInfo entries sorts first. This result is not
                                // flipped, so it holds in both modes.
                                if (model1.shipmentProgressInfo.size != model2.shipmentProgressInfo.size) {
                                    compareModelValues(
                                        model1.shipmentProgressInfo.size,
                                        model2.shipmentProgressInfo.size
                                    )?.let {
                                        return it
                                    }
                                }
                            }
                            // Reached by two order cells that tie on every check, or by any other
                            // pair. The outer comparator has already matched their rank, so this
                            // gives 0 and leaves the decision to fallbackArrivingComparators.
                            return amazonSignInFirstComparable(model1)
                                .compareTo(amazonSignInFirstComparable(model2))
                        }
                        compare(true)
                    }
                } else {
                    // Shipment counterpart used when byOrder is false. Each shipment exposes a
                    // single progressTo, etaForSorting and deliveredDate, so no per-position loop
                    // is needed.
                    Comparator<TrackerCellModel> { model1, model2 ->
                        fun compare(isArrivingSoonest: Boolean): Int {
                            if (model1 is TrackerCellModel.ShipmentTrackerModel && model2 is TrackerCellModel.ShipmentTrackerModel) {
                                val model1IsDelivered = model1.progressTo == 4
                                val model2IsDelivered = model2.progressTo == 4
                                // Delivered shipments come before undelivered ones
                                val deliveredComparison = if (model1IsDelivered == model2IsDelivered) {
                                    // When exactly one side is delivered, the takeIf chain yields
                                    // -1 if model1 is the delivered one and 1 otherwise. Equal
                                    // states give null and move on to the next check.
                                    null
                                } else (-1).takeIf { model1IsDelivered } ?: 1.takeIf { model2IsDelivered }
                                // With isArrivingSoonest false the value is negated, so an
                                // undelivered shipment then sorts before a delivered one.
                                deliveredComparison?.let { return if (isArrivingSoonest) it else it * -1 }

                                if (isArrivingSoonest) {
                                    // Both shipments share a delivery state at this point. For two
                                    // delivered shipments the later deliveredDate goes first,
                                    // while two undelivered ones give null and fall through.
                                    compareMostRecentlyDeliveredShipment(
                                        model1,
                                        model2
                                    )?.let {
                                        return it
                                    }
                                }
                                // Higher progressTo goes first; for example, progress 3 against 2
                                // yields -1.
                                compareModelValues(
                                    model1.progressTo,
                                    model2.progressTo
                                )?.let {
                                    return if (isArrivingSoonest) it else (it * -1)
                                }

                                // The earlier etaForSorting goes first, and a shipment without one
                                // goes after a shipment that has one.
                                compareModelDates(
                                    model1.etaForSorting,
                                    model2.etaForSorting
                                )?.let {
                                    return if (isArrivingSoonest) it else it * -1
                                }
                                if (isArrivingSoonest.not()) {
                                    compareMostRecentlyDeliveredShipment(
                                        model1,
                                        model2
                                    )?.let { return -1 * it }
                                }
                            }
                            return amazonSignInFirstComparable(model1)
                                .compareTo(amazonSignInFirstComparable(model2))
                        }
                        compare(true)
                    }
                })
                .thenComparing(fallbackArrivingComparators)
            // Same structure as ARRIVING_SOONEST, but both inner comparators call compare(false),
            // which flips the check results.
            CompareType.ARRIVING_LATEST ->
                compareBy(amazonSignInFirstComparable)
                .thenComparing(if (byOrder) {
                    Comparator<TrackerCellModel> { model1, model2 ->
                        fun compare(isArrivingSoonest: Boolean): Int {
                            if (model1 is TrackerCellModel.OrderTrackerModel && model2 is TrackerCellModel.OrderTrackerModel) {
                                val deliveredItemCount1 =
                                    model1.shipmentProgressInfo.count { it.progressTo == 4 }
                                val deliveredItemCount2 =
                                    model2.shipmentProgressInfo.count { it.progressTo == 4 }

                                // Negated in latest mode, so orders with fewer delivered items
                                // sort first.
                                compareModelValues(deliveredItemCount1, deliveredItemCount2)?.let {
                                    return if (isArrivingSoonest) it else it * -1
                                }

                                for (i in model1.shipmentProgressInfo.indices) {
                                    if (i >= model2.shipmentProgressInfo.size) {
                                        break
                                    }

                                    if (isArrivingSoonest) {
                                        compareMostRecentlyDeliveredShipment(
                                            model1,
                                            model2,
                                            i
                                        )?.let {
                                            return it
                                        }
                                    }

                                    val model1ShipmentProgress =
                                        model1.shipmentProgressInfo.sortedByDescending { it.progressTo }
                                            .getOrNull(i)
                                    val model2ShipmentProgress =
                                        model2.shipmentProgressInfo.sortedByDescending { it.progressTo }
                                            .getOrNull(i)

                                    // Negated, so the lower i-th progress goes first. Negation
                                    // also reverses the null rule, so an order missing that
                                    // position goes before one that has it.
                                    compareModelValues(
                                        model1ShipmentProgress?.progressTo,
                                        model2ShipmentProgress?.progressTo
                                    )?.let {
                                        return if (isArrivingSoonest) it else it * -1
                                    }

                                    compareModelDates(
                                        model1.shipmentProgressInfo
                                            .filter { it.etaForSorting != null }
                                            .sortedBy { it.etaForSorting }
                                            .getOrNull(i)
                                            ?.etaForSorting,
                                        model2.shipmentProgressInfo
                                            .filter { it.etaForSorting != null }
                                            .sortedBy { it.etaForSorting }
                                            .getOrNull(i)
                                            ?.etaForSorting
                                    )?.let {
                                        // Negated, so the later i-th ETA goes first, and an order
                                        // lacking an ETA at that position now comes before one
                                        // that has it.
                                        return if (isArrivingSoonest) it else it * -1
                                    }

                                    if (isArrivingSoonest.not()) {
                                        compareMostRecentlyDeliveredShipment(
                                            model1,
                                            model2,
                                            i
                                        )?.let {
                                            // With the helper's own negation undone, the earlier
                                            // i-th delivery date goes first in latest mode.
                                            return -1 * it
                                        }
                                    }
                                }

                                // Not flipped: even in latest mode the order with more entries
                                // sorts first.
                                if (model1.shipmentProgressInfo.size != model2.shipmentProgressInfo.size) {
                                    compareModelValues(
                                        model1.shipmentProgressInfo.size,
                                        model2.shipmentProgressInfo.size
                                    )?.let {
                                        return it
                                    }
                                }
                            }
                            return amazonSignInFirstComparable(model1)
                                .compareTo(amazonSignInFirstComparable(model2))
                        }
                        // Latest mode; every flip inside compare applies.
                        compare(false)
                    }
                } else {
                    Comparator<TrackerCellModel> { model1, model2 ->
                        fun compare(isArrivingSoonest: Boolean): Int {
                            if (model1 is TrackerCellModel.ShipmentTrackerModel && model2 is TrackerCellModel.ShipmentTrackerModel) {
                                val model1IsDelivered = model1.progressTo == 4
                                val model2IsDelivered = model2.progressTo == 4
                                // Delivered shipments come before undelivered ones
                                val deliveredComparison = if (model1IsDelivered == model2IsDelivered) {
                                    null
                                } else (-1).takeIf { model1IsDelivered } ?: 1.takeIf { model2IsDelivered }
                                // Negated, so here an undelivered shipment sorts before a
                                // delivered one.
                                deliveredComparison?.let { return if (isArrivingSoonest) it else it * -1 }

                                if (isArrivingSoonest) {
                                    compareMostRecentlyDeliveredShipment(
                                        model1,
                                        model2
                                    )?.let { return it }
                                }
                                compareModelValues(
                                    model1.progressTo,
                                    model2.progressTo
                                )?.let {
                                    return if (isArrivingSoonest) it else (it * -1)
                                }

                                compareModelDates(
                                    model1.etaForSorting,
                                    model2.etaForSorting
                                )?.let {
                                    return if (isArrivingSoonest) it else it * -1
                                }
                                // The delivery date check runs last in latest mode, and the extra
                                // negation puts the earlier deliveredDate first.
                                if (isArrivingSoonest.not()) {
                                    compareMostRecentlyDeliveredShipment(
                                        model1,
                                        model2
                                    )?.let { return -1 * it }
                                }
                            }
                            return amazonSignInFirstComparable(model1)
                                .compareTo(amazonSignInFirstComparable(model2))
                        }
                        compare(false)
                    }
                })
                .thenComparing(fallbackArrivingComparators)
            CompareType.ORDER_DATE -> orderDateComparator
            CompareType.RECENT_UPDATE -> mostRecentUpdateComparator
        }
    }
    /**
     * Stateless helpers shared by every comparator the use case builds.
     */
    companion object {
        /**
         * Puts larger values first and null after any number, and returns null on a tie so callers
         * can chain it with ?.let and fall through. Examples: (5, 2) gives -1, (null, 2) gives 1
         * and (2, 2) gives null.
         */
        private fun compareModelValues(value1: Int?, value2: Int?): Int? {
            return if (value1 == null && value2 == null) {
                null
            } else if (value2 == null) {
                -1
            } else if (value1 == null) {
                1
            } else {
                if (value1 > value2) {
                    -1
                } else if (value1 < value2) {
                    1
                } else {
                    null
                }
            }
        }

        /**
         * Unlike compareModelValues, this puts earlier dates first. It likewise places null after
         * any date and returns null when both are null or equal.
         */
        private fun compareModelDates(value1: Date?, value2: Date?): Int? {
            return if (value1 == null && value2 == null) {
                null
            } else if (value2 == null) {
                -1
            } else if (value1 == null) {
                1
            } else {
                if (value1 > value2) {
                    1
                } else if (value1 < value2) {
                    -1
                } else {
                    null
                }
            }
        }

        /**
         * Takes each order's index-th most recent delivery date among items with progressTo 4 and
         * negates the date comparison, so the later delivery goes first. Negation also reverses
         * the null rule, so an order without a delivery at that position goes first. It returns
         * null when neither order has one or the dates match.
         */
        private fun compareMostRecentlyDeliveredShipment(
            order1: TrackerCellModel.OrderTrackerModel,
            order2: TrackerCellModel.OrderTrackerModel,
            index: Int,
        ): Int? {
            return compareModelDates(
                order1.shipmentProgressInfo
                    .filter { it.progressTo == 4 }
                    .sortedByDescending { it.deliveredDate }
                    .getOrNull(index)
                    ?.deliveredDate,
                order2.shipmentProgressInfo
                    .filter { it.progressTo == 4 }
                    .sortedByDescending { it.deliveredDate }
                    .getOrNull(index)
                    ?.deliveredDate
            )?.times(-1)
        }

        /**
         * A shipment's deliveredDate counts only when its progressTo is 4, so an undelivered
         * shipment is treated as having none. After negation the later delivery date goes first.
         */
        private fun compareMostRecentlyDeliveredShipment(
            model1: TrackerCellModel.ShipmentTrackerModel,
            model2: TrackerCellModel.ShipmentTrackerModel,
        ): Int? {
            return compareModelDates(
                model1.deliveredDate.takeIf { model1.progressTo == 4 },
                model2.deliveredDate.takeIf { model2.progressTo == 4 },
            )?.times(-1)
        }
    }
    /**
     * Each sort choice carries a SortType value; ORDER_DATE pairs with DATE_PLACED and
     * RECENT_UPDATE with MOST_RECENT_UPDATE.
     */
    enum class CompareType(val sortType: SortType) {
        ARRIVING_SOONEST(SortType.ARRIVING_SOONEST),
        ARRIVING_LATEST(SortType.ARRIVING_LATEST),
        ORDER_DATE(SortType.DATE_PLACED),
        RECENT_UPDATE(SortType.MOST_RECENT_UPDATE),
    }
}
