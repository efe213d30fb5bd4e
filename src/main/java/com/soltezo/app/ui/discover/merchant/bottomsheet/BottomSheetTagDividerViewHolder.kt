/*
 * Holds an inflated tag divider view; bind sets nothing, since the row carries no data.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.view.View

class BottomSheetTagDividerViewHolder(
    view: View
) : BottomSheetViewHolder(view) {
    override fun bind(display: BottomSheetDisplay) {
        // no-op
    }
}
