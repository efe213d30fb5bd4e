/*
 * Suspends collecting onboarding actions and applies each one to the fragment as it arrives.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.ui.onboarding.OnboardingAction
import kotlinx.coroutines.flow.Flow

suspend fun observeOnboardingAction(flow: Flow<OnboardingAction>, fragment: ArmorPiercerFragment) {
    flow.collect(OnboardingActionCollector(fragment))
}
