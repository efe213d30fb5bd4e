/*
 * Holds one contact row for the sheet: a title, a subtitle and the listener run on tap.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.view.View

data class BottomSheetContact(
    val title: String,
    val subtitle: String,
    val onClick: View.OnClickListener
) : BottomSheetDisplay() {
    override val type = BottomSheetType.CONTACT
}
