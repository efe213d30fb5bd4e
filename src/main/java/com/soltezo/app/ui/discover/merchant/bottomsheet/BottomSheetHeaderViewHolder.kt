/*
 * Fills a header row by casting the display to BottomSheetHeader and writing its title into the
 * binding's title view.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import com.soltezo.app.databinding.DiscoverMerchantBottomSheetHeaderBinding

class BottomSheetHeaderViewHolder(
    private val binding: DiscoverMerchantBottomSheetHeaderBinding
) : BottomSheetViewHolder(binding.rootView) {
    override fun bind(display: BottomSheetDisplay) {

        // Throws ClassCastException if any other row type arrives here.
        val header = display as BottomSheetHeader

        with(binding) {
            title.text = header.title
        }
    }
}
