/*
 * A no-op callback: calling it changes no state and emits nothing.
 */
package com.soltezo.app.ui.map.ordertracker.ui

class OrderTrackingBottomSheetViewModelExternalSyntheticLambda15 : () -> Unit {

    // Intentionally does nothing
    override fun invoke() {
    }
}
