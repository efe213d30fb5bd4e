/*
 * Navigation directions out of the discover search screen. One action leads to the discover page
 * and carries a path string, and the other opens the merchant store graph for a merchant id.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.MerchantStoreV2NavGraphDirections
import com.soltezo.app.R

class DiscoverSearchFragmentDirections private constructor() {
    data class ActionDiscoverSearchFragmentToDiscoverPageFragment(val path: String) : NavDirections {
        override val actionId: Int get() = R.id.action_discoverSearchFragment_to_discoverPageFragment
        override val arguments: Bundle get() =
            Bundle().apply {
                // The "path" key must match the argument name the destination reads from its
                // arguments.
                putString("path", this@ActionDiscoverSearchFragmentToDiscoverPageFragment.path)
            }
    }

    companion object {
        /**
         * Delegates to the merchant store graph's own direction.
         */
        fun actionDiscoverSearchFragmentToMerchantFragment(merchantId: String): NavDirections =
            MerchantStoreV2NavGraphDirections.toMerchantStoreV2NavGraph(merchantId)
    }
}
