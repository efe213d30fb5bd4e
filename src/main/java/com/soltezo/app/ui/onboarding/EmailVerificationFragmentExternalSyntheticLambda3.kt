package com.soltezo.app.ui.onboarding

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.soltezo.app.R
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.discover.collections.CollectionListBottomSheetDialogFragment

/**
 * Dispatches on classId between two fragment callbacks, casting the fragment and argument
 * accordingly. With 0, the paste-suggestion button on EmailVerificationFragment is updated exactly
 * as its hideCopySuggestion observer does. Any other value shows a short "added" toast on
 * CollectionListBottomSheetDialogFragment.
 */
class EmailVerificationFragmentExternalSyntheticLambda3(private val fragment: Fragment, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (classId) {
            0 -> {
                p as Boolean

                with(fragment as EmailVerificationFragment) {
                    if (!p) {
                        _binding!!.verificationCodePasteSuggestionButton.text = requireContext().getString(
                            R.string.paste_code,
                            magicLinkVerificationViewModel.copiedCode,
                        )
                    }
                    // A true value hides the button; the label is rewritten only when it will be
                    // shown.
                    _binding!!.verificationCodePasteSuggestionButton.gone(p)
                }
            }

            else -> {
                p as Unit

                with (fragment as CollectionListBottomSheetDialogFragment) {
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.added), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
