/*
 * Reacts to a string emitted by a screen, selected by classId. At 0, MapFragment's view model is
 * given directions to the variable onboarding screen. Any other value passes the string to
 * toMerchantStoreV2NavGraph and navigates DiscoverSearchFragment there.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.fragment.findNavController
import com.soltezo.app.MerchantStoreV2NavGraphDirections.Companion.toMerchantStoreV2NavGraph
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.discover.DiscoverSearchFragment

class MapFragmentNavigationHandler(val fragment: BaseRouteFragment, val classId: Int) :
    (Any) -> Unit {
    override operator fun invoke(it: Any) {
        val source: String = it as String
        when(classId) {
            0 -> {
                // DONT_OPEN suppresses navigation entirely.
                if (source != "DONT_OPEN") {
                    with(fragment as MapFragment) {
                        // Only OPEN_VO_WITH_SMART_TRACKING_POPUP makes the third argument true.
                        // For example, any other string except DONT_OPEN opens onboarding with it
                        // false.
                        val openSmartTracking = source == "OPEN_VO_WITH_SMART_TRACKING_POPUP"
                        viewModel._navigation.value =
                            MapFragmentDirections.ActionMapFragmentToVariableOnboardingV3Fragment(
                                null,
                                false,
                                openSmartTracking
                            )
                    }
                }
            }
            else -> {
                val directions = toMerchantStoreV2NavGraph(source)
                (fragment as DiscoverSearchFragment).findNavController().navigateSafe(directions)
            }
        }
    }
}
