/*
 * Posts a navigation event, wrapped in an Event, to the discover-shop web screen, opening the
 * fragment's deep-link browser URL.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.MapNavGraphDirections
import com.soltezo.app.core.model.Event

class PbrPopupAction(private val fragment: MapV2Fragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.mapV2ViewModel
        val url = fragment.deepLinkBrowserUrl
        viewModel._navigation.postValue(Event(MapNavGraphDirections.toDiscoverShopWebFragment(url)))
    }
}
