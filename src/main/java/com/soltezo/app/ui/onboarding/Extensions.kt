/*
 * Hands an onboarding action back to the previous destination under a fixed key, then pops this
 * fragment off the back stack.
 */
package com.soltezo.app.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soltezo.app.util.setResult

fun Fragment.setOnboardingAction(action: OnboardingAction) {
  findNavController().setResult("key_onboarding_action", action, null)
  findNavController().popBackStack()
}
