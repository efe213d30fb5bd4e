package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Drawer-opened hook. See
 * [OrderTrackingBottomSheetViewModel.checkShouldShowCleanupPopupOrToast], which does the
 * actual work.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class DrawerOpened(private val model: OrderTrackingBottomSheetViewModel) {
    suspend operator fun invoke() {
        // All popup and toast rules live in the model; this only delegates.
        model.checkShouldShowCleanupPopupOrToast()
    }
}
