/*
 * Shows a ButtonItem as an option row whose label comes from a string resource, and calls the
 * item's onPressed when the row is tapped.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView

import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class OptionItemViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    lateinit var component: ButtonItem

    override fun bind() {
        // Clips the row's children to its outline, such as a rounded background.
        itemView.clipToOutline = true

        itemView.setOnSafeClickListener {
            component.onPressed.invoke()
        }

        // The text view is looked up on every bind, and the assertion throws if the layout lacks
        // it.
        val textView = itemView.findViewById<TextView>(R.id.shake_sdk_option_text)!!

        textView.text = itemView.context.getText(component.labelRes)
    }

}
