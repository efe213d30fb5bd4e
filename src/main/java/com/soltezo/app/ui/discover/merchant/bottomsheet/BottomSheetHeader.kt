/*
 * Header row carrying only the text used as the section title.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

data class BottomSheetHeader(
    val title: String
) : BottomSheetDisplay() {
    override val type = BottomSheetType.HEADER
}
