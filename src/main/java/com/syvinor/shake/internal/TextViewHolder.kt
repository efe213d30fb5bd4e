/*
 * Displays one text item. bind() shows the string resource from iconRes when it is set, otherwise
 * the item's text. component must be assigned before bind() is called.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.syvinor.shake.R

internal class TextViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_text_view)!!

    lateinit var component: TextItem

    override fun bind() {
        textView.text = component.iconRes?.let { itemView.context.getString(it) } ?: component.text
    }
}
