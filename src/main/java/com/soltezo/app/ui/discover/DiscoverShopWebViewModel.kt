package com.soltezo.app.ui.discover

import androidx.lifecycle.ViewModel
import com.soltezo.app.api.tracker.EventManager

class DiscoverShopWebViewModel(
    private val eventManager: EventManager
) : ViewModel() {

    /**
     * Starts null; this class never sets it itself.
     */
    var checkoutData: DiscoverShopCheckoutData? = null
}
