/*
 * Shows a titled list in a bottom sheet and passes the chosen item to onItemClickListener.
 * createContentView inflates the layout and sets the title from a string resource id. It also
 * attaches an adapter whose click handler first dismisses the sheet, then forwards the item.
 */
package com.syvinor.shake.internal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R

internal class ListBottomSheetDialog(
    private val title: Int,
    private val items: List<ListDialogItem>
) : BottomSheetHolder() {

    var onItemClickListener: ((item: ListDialogItem) -> Unit)? = null

    @SuppressLint("InflateParams")
    override fun createContentView(inflater: LayoutInflater): View {
        // Inflated with a null parent, so no layout params come from a root; the lint warning
        // about this is suppressed.
        val contentView = inflater.inflate(R.layout.shake_sdk_bottom_sheet_dialog_list, null)

        contentView.findViewById<TextView>(R.id.shake_sdk_dialog_title)!!.setText(title)
        contentView.findViewById<RecyclerView>(R.id.shake_sdk_dialog_items)!!.also {
            it.layoutManager = LinearLayoutManager(contentView.context)
            it.adapter = BottomSheetListAdapter().apply {
                // The listener is read when the click happens, so it can be set after the view
                // exists; while it is null the click only dismisses the sheet.
                onItemClick = { dialogItem ->
                    dismissAndClear()
                    onItemClickListener?.invoke(dialogItem)
                }
                setItems(this@ListBottomSheetDialog.items)
            }
        }

        return contentView
    }
}
