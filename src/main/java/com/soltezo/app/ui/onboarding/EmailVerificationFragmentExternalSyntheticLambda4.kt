/*
 * With classId 0, EmailVerificationFragment emits Back in the same way as its back-press callback.
 * Any other value pops EditLocationFragment's navigation back stack; both branches cast the
 * fragment to the type they need.
 */
package com.soltezo.app.ui.onboarding

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.ui.profile.location.EditLocationFragment

class EmailVerificationFragmentExternalSyntheticLambda4(private val fragment: BaseRouteFragment, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (classId) {
            0 -> {
                p as OnBackPressedCallback

                (fragment as EmailVerificationFragment).emailVerificationViewModel._onboardingAction.tryEmit(OnboardingAction.Back)
            }

            else -> {
                p as Unit

                (fragment as EditLocationFragment).findNavController().popBackStack()
            }
        }
    }
}
