/*
 * When invoked, casts its receiver to OrderTrackingBottomSheetViewModel and launches a coroutine
 * in that view model's scope on its io dispatcher.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope
import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackingBottomSheetViewModel

import kotlinx.coroutines.launch

internal class CollectionsProfileFragmentLambda0(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        val model = this.receiver as OrderTrackingBottomSheetViewModel
        model.viewModelScope.launch(model.dispatchers.io) {
        }
    }
}
