/*
 * Forwards each emitted onboarding action to the fragment through setOnboardingAction and keeps no
 * state of its own.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.ui.onboarding.OnboardingAction
import com.soltezo.app.ui.onboarding.setOnboardingAction
import kotlinx.coroutines.flow.FlowCollector

class OnboardingActionCollector(private val fragment: ArmorPiercerFragment) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        fragment.setOnboardingAction(value)
    }
}
