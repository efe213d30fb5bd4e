/*
 * Divider row placed among tags; with no data, it equals only itself.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

class BottomSheetTagDivider : BottomSheetDisplay() {
    override val type = BottomSheetType.TAGDIVIDER
}
