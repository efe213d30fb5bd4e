/*
 * Builds the two navigation actions the merchant store screen offers: order history with a
 * merchant id, and a bottom sheet with a merchant id and an integer topCause. The companion
 * factories return private data classes typed as NavDirections, each pairing a fixed action id
 * with an argument Bundle built fresh on each read.
 */
package com.soltezo.app.ui.discover.merchant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

public class MerchantStoreV2FragmentDirections private constructor() {
    private data class ToMerchantOrderHistoryFragment(
        public val merchantId: String
    ) : NavDirections {
        public override val actionId: Int = R.id.to_merchantOrderHistoryFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle per read, so changing one returned bundle never affects a later
                // navigation.
                val result = Bundle()
                // This key must match the "merchantId" that MerchantOrderHistoryFragmentArgs
                // reads, or that side throws for a missing argument.
                result.putString("merchantId", this.merchantId)
                return result
            }
    }

    private data class ToBottomSheetDialogFragment(
        public val merchantId: String,
        public val topCause: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.to_bottomSheetDialogFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("merchantId", this.merchantId)
                // An Int is always written, so the receiving side never finds topCause absent.
                result.putInt("topCause", this.topCause)
                return result
            }
    }

    public companion object {
        public fun toMerchantOrderHistoryFragment(merchantId: String): NavDirections =
                ToMerchantOrderHistoryFragment(merchantId)

        public fun toBottomSheetDialogFragment(merchantId: String, topCause: Int): NavDirections =
                ToBottomSheetDialogFragment(merchantId, topCause)
    }
}
