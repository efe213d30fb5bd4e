/*
 * Base for the sheet's view holders; being sealed, all its subclasses live in this module.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BottomSheetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(display: BottomSheetDisplay)
}
