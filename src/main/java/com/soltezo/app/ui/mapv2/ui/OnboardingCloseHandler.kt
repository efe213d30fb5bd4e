/*
 * Turns an onboarding action into a card-type callback that calls onCloseClicked, whatever card
 * type it is given.
 */
package com.soltezo.app.ui.mapv2.ui

import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType

class OnboardingCloseHandler(private val action: MapContent.Card.OnboardingAction) :
    (MapV2ActionCardType) -> Unit {
    override fun invoke(it: MapV2ActionCardType) {
        action.onCloseClicked()
    }
}
