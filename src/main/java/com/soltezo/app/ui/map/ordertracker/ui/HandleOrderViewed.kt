/*
 * Records an order as viewed by calling idHasBeenViewed inside viewModelScope.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun OrderTrackingBottomSheetViewModel.handleOrderViewed(orderId: String) {
    viewModelScope.launch {
        idHasBeenViewed(orderId)
    }
}
