/*
 * Hides the current disconnected card, logs the reconnect tap with the map card as its source,
 * then sets the navigation value to the Armor Piercer graph, which the observing fragment acts on.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

/**
 * Handler for the Amazon disconnected card reconnect action.
 */
fun MapViewModel.checkForDisconnectedAmazonReconnect() {
    hideCurrentDisconnectedCard()
    eventManager.track(
        TrackEvent.Tapped(
            TappedAction.AMAZON_POPUP_RECONNECT,
            mapOf(
                AdditionalEventParameters.OPENED_FROM.value
                    to CustomOpenedFromValues.CARD_ON_MAP.value,
            ),
        ),
    )
    // The map card source is passed again, and variable onboarding is told not to open.
    _navigation.value = MapFragmentDirections.actionToArmorPiercerNavGraph(
        "",
        "",
        "",
        CustomOpenedFromValues.CARD_ON_MAP,
        OpenVariableOnboardingOption.DONT_OPEN,
    )
}
