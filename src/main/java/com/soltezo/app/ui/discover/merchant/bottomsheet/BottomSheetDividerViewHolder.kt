/*
 * Holds an inflated divider view; bind sets nothing, since a divider carries no data.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.view.View

class BottomSheetDividerViewHolder(
    view: View
) : BottomSheetViewHolder(view) {
    override fun bind(display: BottomSheetDisplay) {
        // no-op
    }
}
