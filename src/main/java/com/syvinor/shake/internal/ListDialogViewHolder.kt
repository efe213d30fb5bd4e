/*
 * Fills one list-dialog row with a ListDialogItem's icon and text, and passes taps on the row to
 * an optional callback, which receives that same item.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class ListDialogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(listDialogItem: ListDialogItem, onClick: ((ListDialogItem) -> Unit)?) {

        // The listener is replaced on every bind, so a recycled row reports its current item; a
        // null onClick makes taps do nothing.
        itemView.setOnSafeClickListener {
            onClick?.invoke(listDialogItem)
        }

        // !! throws if the row layout lacks either id.
        val icon = itemView.findViewById<ImageView>(R.id.shake_sdk_list_dialog_icon)!!
        val text = itemView.findViewById<TextView>(R.id.shake_sdk_list_dialog_text)!!

        icon.setImageResource(listDialogItem.icon)
        text.text = listDialogItem.text
    }
}
