/*
 * On any date, marks item tracking cells ready, then calls onSourceUpdate; the date is ignored.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import java.util.Date

class ItemTrackingDateListener(
    private val model: OrderTrackingBottomSheetViewModel
): (Date) -> Unit {
    override fun invoke(it: Date) {
        model.itemTrackingCellsReady = true
        model.onSourceUpdate()
    }
}
