/*
 * Builds the navigation actions the dialog can fire. Each companion factory wraps its parameters
 * in a NavDirections value. Its actionId selects the navigation action, and its arguments getter
 * packs those parameters into a Bundle under fixed key strings that the receiving screen must read
 * back with the same spelling.
 */
package com.soltezo.app.ui.poweredbyroute.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

/**
 * No instances can be made from outside, so callers reach the actions only through the companion
 * factories.
 */
class PoweredByRouteDialogDirections private constructor() {
    companion object {
        fun toMerchantStoreV2(merchantId: String): NavDirections = ToMerchantStoreV2(merchantId)

        fun toDiscoverCheckoutCongratulationsFragment(merchantID: String, protectEnabled: Boolean, imageUrls: Array<String>): NavDirections =
            ToDiscoverCheckoutCongratulationsFragment(merchantID, protectEnabled, imageUrls)

        fun toDiscoverShopWebFragment(url: String?, hideNavigation: Boolean): NavDirections = ToDiscoverShopWebFragment(url, hideNavigation)
    }

    data class ToMerchantStoreV2(
        val merchantId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.to_merchant_store_v2

        /**
         * Builds a new Bundle on every read, so edits made to one returned Bundle do not show up
         * in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("merchantId", this.merchantId)
                return result
            }
    }

    data class ToDiscoverCheckoutCongratulationsFragment(
        val merchantID: String,
        val protectEnabled: Boolean,
        val imageUrls: Array<String>,
    ) : NavDirections {
        override val actionId: Int = R.id.to_discoverCheckoutCongratulationsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is spelled merchantID with a capital ID, unlike merchantId in
                // ToMerchantStoreV2. The destination must use this exact spelling.
                result.putString("merchantID", this.merchantID)
                result.putBoolean("protectEnabled", this.protectEnabled)
                // Stored with putStringArray, so the destination must read it back as a String
                // array.
                result.putStringArray("imageUrls", this.imageUrls)
                return result
            }
    }

    data class ToDiscoverShopWebFragment(
        val url: String?,
        val hideNavigation: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.to_discover_shop_web_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // url may be null, and putString then stores a null under "url" rather than
                // leaving the key out.
                result.putString("url", this.url)
                result.putBoolean("hideNavigation", this.hideNavigation)
                return result
            }
    }
}
