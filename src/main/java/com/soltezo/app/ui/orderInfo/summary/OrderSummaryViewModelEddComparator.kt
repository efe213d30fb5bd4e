/*
 * Sorts shipments by calculatedEDD in ascending order; compareValues places a null date before any
 * non-null one.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.database.model.Shipment

class OrderSummaryViewModelEddComparator : Comparator<Shipment> {
    override fun compare(a: Shipment, b: Shipment): Int {
        return compareValues(
            a.calculatedEDD,
            b.calculatedEDD,
        )
    }
}
