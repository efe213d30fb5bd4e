/*
 * Routes a selected email address to a navigation graph by posting a one-shot Event on the view
 * model's navigation LiveData. A verified selection posts nothing. For an unverified one, the
 * target depends on whether the current user already lists that address among their connected and
 * verified emails.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.AmazonVariableOnboardingNavGraphDirections
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

internal class CollectionsProfileEmailSelectedRef(
    private val receiver: CollectionsProfileViewModel,
) : (Boolean, String) -> Unit {
    override fun invoke(isVerified: Boolean, address: String) {
        // Verified selections need no navigation, so the method ends without posting.
        if (!isVerified) {
            // A missing current user counts as having no connected emails, so the check is false
            // and the onboarding branch runs. Addresses must match exactly.
            val isEmailConnected = (receiver.sessionManager.currentUser?.connectedAndVerifiedEmails() ?: emptyList()).any { it.address == address }
            if (isEmailConnected) {
                receiver._navigation.postValue(
                    Event(
                        CollectionsProfileNavigation.NavDirection(
                            CollectionsProfileFragmentDirections.toArmorPiercerNavGraph(
                                address,
                                CustomOpenedFromValues.PROFILE,
                            )
                        )
                    )
                )
            } else {
                // Address not yet connected: open the onboarding graph from the profile with
                // DONT_OPEN as its option.
                receiver._navigation.postValue(
                    Event(
                        CollectionsProfileNavigation.NavDirection(
                            AmazonVariableOnboardingNavGraphDirections.toAmazonVariableOnboardingNavGraph(
                                CustomOpenedFromValues.PROFILE,
                                OpenVariableOnboardingOption.DONT_OPEN,
                            )
                        )
                    )
                )
            }
        }
    }
}
