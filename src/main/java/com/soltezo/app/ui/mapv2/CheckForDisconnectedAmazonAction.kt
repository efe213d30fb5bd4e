/*
 * Handles a tap on the reconnect popup's card on the map. It hides the current disconnected card
 * and tracks the tap as opened from the map card. It then posts a navigation event to the
 * ArmorPiercer nav graph with variable onboarding set not to open.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

internal class CheckForDisconnectedAmazonAction(val viewModel: MapV2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.hideCurrentDisconnectedCard()
        viewModel.eventManager.track(TrackEvent.Tapped(TappedAction.AMAZON_POPUP_RECONNECT, mapOf(AdditionalEventParameters.OPENED_FROM.value to CustomOpenedFromValues.CARD_ON_MAP.value)))
        viewModel._navigation.postValue(Event(MapV2FragmentDirections.ToArmorPiercerNavGraph("", "", "", CustomOpenedFromValues.CARD_ON_MAP, OpenVariableOnboardingOption.DONT_OPEN)))
    }
}
