/*
 * Divider row with no data; as it is not a data class, it equals only itself.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

class BottomSheetDivider : BottomSheetDisplay() {
    override val type = BottomSheetType.DIVIDER
}
