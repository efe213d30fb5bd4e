/*
 * Handles one value by classId: 0 submits a list to a DataSourceAdapter, and any other id treats a
 * Boolean as the result of checking an e-mail verification code on an EmailVerificationFragment.
 * True emits a successful e-mail sign-up action through the fragment's view model. False shows a
 * toast and resets the six code fields so the user can enter the code again.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.R
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.onboarding.EmailVerificationFragment
import com.soltezo.app.ui.onboarding.OnboardingAction

// Callback shared by several screens; classId selects the behaviour applied to target.
class DataSourceListOrVerificationResultObserver(val classId: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                (target as DataSourceAdapter).submitList(list)
            }
            else -> {
                // Any other id needs a non-null Boolean value and an EmailVerificationFragment
                // target, or these casts throw.
                val booleanValue = value as Boolean
                val emailVerificationFragment = target as EmailVerificationFragment
                if (booleanValue) {
                    val emailVerificationViewModel = emailVerificationFragment.emailVerificationViewModel
                    var email: String = emailVerificationFragment.args.email
                    val deeplinkEmailId: String = emailVerificationFragment.args.deeplinkEmailId
                    // Without an address in the arguments, use the linked e-mail the deep link points to.
                    if (email.length == 0) {
                        // The address becomes empty when there is no current user or no linked
                        // e-mail has the deep-link id.
                        email = emailVerificationViewModel.sessionManager.currentUser
                            ?.linkedEmails
                            ?.firstOrNull { it.id == deeplinkEmailId }
                            ?.address
                            ?: ""
                    }
                    // The action carries whatever address was resolved above, which can be empty.
                    emailVerificationViewModel._onboardingAction.tryEmit(
                        OnboardingAction.SignUpComplete.Successful(OnboardingAction.AuthMethod.EMAIL, email, false)
                    )
                } else {
                    // The toast appends the fragment's code to the invalid-code text.
                    val message = "${emailVerificationFragment.getText(R.string.invalid_code)} ${emailVerificationFragment.code}"
                    emailVerificationFragment.context.toast(message)
                    // This needs the fragment's view to still exist, because _binding!! throws
                    // once the binding is null.
                    val fragmentEmailVerificationBinding = emailVerificationFragment._binding!!
                    fragmentEmailVerificationBinding.code1EditText.text?.clear()
                    fragmentEmailVerificationBinding.code2EditText.text?.clear()
                    fragmentEmailVerificationBinding.code3EditText.text?.clear()
                    fragmentEmailVerificationBinding.code4EditText.text?.clear()
                    fragmentEmailVerificationBinding.code5EditText.text?.clear()
                    fragmentEmailVerificationBinding.code6EditText.text?.clear()
                    // The fields are enabled again after they are cleared, so a new code can be
                    // typed.
                    emailVerificationFragment.changeTextFieldsEnabled(true)
                    fragmentEmailVerificationBinding.code5EditText.requestFocus()
                }
            }
        }
    }
}
