/*
 * Binds a picker row that shows a section title and the label of its selected item; tapping the
 * row or its pick button calls the section's onPressed.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class TicketPickerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    init {
        itemView.clipToOutline = true
    }

    private val titleView: TextView? = itemView.findViewById(R.id.shake_sdk_picker_title)
    private val valueView: TextView? = itemView.findViewById(R.id.shake_sdk_picker_value)
    private val pickButton: ImageButton? = itemView.findViewById(R.id.shake_sdk_button_pick)

    /**
     * Must be assigned before bind, which also requires selectedIndex to be within items and the
     * item at that index to be a PickerItem.
     */
    lateinit var component: PickerSection

    override fun bind() {
        itemView.setOnSafeClickListener { component.onPressed() }
        pickButton?.setOnSafeClickListener { component.onPressed() }

        titleView?.text = itemView.context.getText(component.sectionId)

        val selectedItem = component.items[component.selectedIndex]
        val item = (selectedItem as PickerItem)

        val titleStr = item.titleRes.let {
            when {
                item.titleRes != 0 -> itemView.context.getString(item.titleRes)
                else -> null
            }
        }
        // The item's title wins, then the titleRes string when titleRes is nonzero, and otherwise
        // an empty string.
        val valueStr = item.title ?: titleStr ?: ""

        valueView?.text = valueStr
    }
}
