/*
 * View holder for a heading row; bind shows the string resource in iconRes when it is set, and
 * otherwise the component's text.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.syvinor.shake.R

internal class TitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Must be assigned before bind runs, or the lateinit access throws.
     */
    lateinit var component: HeadingItem

    private val headingView: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_text_heading)!!

    override fun bind() {
        val text: CharSequence = if (component.iconRes != null) {
            itemView.context.getString(component.iconRes!!)
        } else {
            component.text
        }

        headingView.text = text
    }
}
