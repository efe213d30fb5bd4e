/*
 * Dispatches on classId to one of three fragment callbacks, casting both the fragment and the
 * argument to the types that branch expects, so a mismatched pairing throws ClassCastException.
 * With 0, a true value fills EmailVerificationFragment's code from its deep-link argument. With 1,
 * the loading views of CollectionListBottomSheetDialogFragment are toggled. Any other value passes
 * a LocationSuggestion to EditLocationFragment's view model.
 */
package com.soltezo.app.ui.onboarding

import android.view.View
import androidx.fragment.app.Fragment
import com.soltezo.app.R
import com.soltezo.app.location.repositories.model.LocationSuggestion
import com.soltezo.app.ui.discover.collections.CollectionListBottomSheetDialogFragment
import com.soltezo.app.ui.profile.location.EditLocationFragment

class EmailVerificationFragmentExternalSyntheticLambda2(private val fragment: Fragment, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (classId) {
            0 -> {
                p as Boolean

                if (p) {
                    (fragment as EmailVerificationFragment).setCode((fragment as EmailVerificationFragment).args.deeplinkVerificationCode)
                }
            }

            1 -> {
                p as Boolean

                with (fragment as CollectionListBottomSheetDialogFragment) {
                    if (p) {
                        // Both the progress view and the loading_bg view found under the root
                        // switch together, and both use !!, so they must exist while the binding
                        // is alive.
                        _binding!!.loading.visibility = View.VISIBLE
                        _binding!!.rootView.findViewById<View>(R.id.loading_bg)!!.visibility = View.VISIBLE
                    } else {
                        _binding!!.loading.visibility = View.GONE
                        _binding!!.rootView.findViewById<View>(R.id.loading_bg)!!.visibility = View.GONE
                    }
                }
            }

            else -> {
                p as LocationSuggestion

                (fragment as EditLocationFragment).viewModel.handleLocationSelected(p)
            }
        }
    }
}
