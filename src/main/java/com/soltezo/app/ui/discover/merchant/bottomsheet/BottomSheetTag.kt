/*
 * Tag row with a title, an optional subtitle, an optional icon URL and a tap listener.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.view.View

data class BottomSheetTag(
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val onClick: View.OnClickListener
) : BottomSheetDisplay() {
    override val type = BottomSheetType.TAG
}
