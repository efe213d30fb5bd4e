/*
 * Launches a view-model coroutine that asks the deep link manager to navigate to a deferred link.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MapViewModel.checkForDeferredDeeplink() {
    viewModelScope.launch {
        deepLinkManager.navigateToDeferredDeeplink()
    }
}
