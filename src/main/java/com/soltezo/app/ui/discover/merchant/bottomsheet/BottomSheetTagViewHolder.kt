/*
 * Binds a BottomSheetTag row and records that it was seen. Each bind sends a MerchantTagViewed
 * event with the tag's title and the merchant more-menu source, then hands the whole tag to the
 * layout's binding variable.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import com.soltezo.app.analytics.events.MerchantTagViewedFromValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverMerchantBottomSheetTagBinding

class BottomSheetTagViewHolder(
    private val binding: DiscoverMerchantBottomSheetTagBinding,
    private val eventManager: EventManager
) : BottomSheetViewHolder(binding.root) {
    override fun bind(display: BottomSheetDisplay) {

        val tag = display as BottomSheetTag

        // This runs on every bind, so a row that scrolls away and is bound again gets tracked
        // again.
        eventManager.track(
            TrackEvent.MerchantTagViewed(
                tag.title,
                MerchantTagViewedFromValues.MERCHANT_MORE_MENU
            )
        )

        binding.tag = tag
    }
}
