/*
 * Turns a value emitted by a screen into a navigation step, choosing the host by classId. At 0 the
 * fragment is treated as MapFragment, and checkout congratulations directions are posted to its
 * view model. Any other value treats the fragment as DiscoverSearchFragment and navigates there
 * directly with the given directions.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.ui.discover.DiscoverSearchFragment
import com.soltezo.app.ui.discover.DiscoverShopCheckoutData

class MapFragmentCheckoutNavigator(val fragment: BaseRouteFragment, val classId: Int) :
    (Any) -> Unit {
    override operator fun invoke(it: Any) {
        when(classId) {
            0 -> {
                // The cast throws ClassCastException if classId 0 receives anything other than
                // DiscoverShopCheckoutData.
                val data = it as DiscoverShopCheckoutData
                with(fragment as MapFragment) {
                    viewModel._navigation.value =
                        MapFragmentDirections.ToDiscoverCheckoutCongratulationsFragment(
                            data.merchantId,
                            data.`protected`,
                            data.carbonOffsetEnabled,
                            data.imageUrls.toTypedArray()
                        )
                }
            }
            else -> {
                val directions: NavDirections = it as NavDirections
                (fragment as DiscoverSearchFragment).findNavController().navigateSafe(directions)
            }
        }
    }
}
