/*
 * Base of every row the sheet list shows; each row's type picks its view holder.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

sealed class BottomSheetDisplay {
    abstract val type: BottomSheetType
}
