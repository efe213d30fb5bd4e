/*
 * On any compare type change, calls the view model's onSourceUpdate; the new type itself is
 * ignored.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

class ItemTrackingCompareTypeListener(
    private val model: OrderTrackingBottomSheetViewModel
): (TrackerCellComparatorProviderUseCase.CompareType) -> Unit {
    override fun invoke(it: TrackerCellComparatorProviderUseCase.CompareType) {
        model.onSourceUpdate()
    }
}
