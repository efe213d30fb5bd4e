/*
 * Hilt-injected view model for the shop web screen, exposing the event manager and nullable
 * checkout data.
 */
package com.soltezo.app.ui.discover

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import com.soltezo.app.api.tracker.EventManager

@HiltViewModel
class DiscoverShopWebViewModel @Inject constructor(
    val eventManager: EventManager
) : ViewModel() {

    var checkoutData: DiscoverShopCheckoutData? = null
}
