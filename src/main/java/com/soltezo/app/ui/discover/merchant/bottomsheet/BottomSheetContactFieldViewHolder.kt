/*
 * Shows a BottomSheetContact row, putting its title and subtitle into two views and wiring taps on
 * the subtitle view.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import com.soltezo.app.databinding.DiscoverMerchantBottomSheetContactFieldBinding
import com.soltezo.app.ui.views.DebounceClickListener

class BottomSheetContactFieldViewHolder(
    private val binding: DiscoverMerchantBottomSheetContactFieldBinding
) : BottomSheetViewHolder(binding.rootView) {
    override fun bind(display: BottomSheetDisplay) {

        // Throws ClassCastException if the adapter passes any other row type.
        val field = display as BottomSheetContact

        with(binding) {
            fieldTitle.text = field.title
            // Inside with(binding), the local field hides the binding's view of the same name, so
            // this.field is needed to reach the view.
            this.field.text = field.subtitle
            // The row's listener is wrapped in a DebounceClickListener built with 500L.
            this.field.setOnClickListener(DebounceClickListener(500L, field.onClick))
        }
    }
}
