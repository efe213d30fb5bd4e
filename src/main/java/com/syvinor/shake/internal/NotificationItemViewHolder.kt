/*
 * Shows a TitledActionItem's title in a single text view and calls the item's onPressed when the
 * row is tapped.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView

import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class NotificationItemViewHolder(itemView: View) :
    BaseViewHolder(itemView) {
    private val contentView: TextView

    /**
     * Must be assigned before bind(). The click listener reads it when the row is tapped.
     */
    lateinit var component: TitledActionItem

    init {
        this.contentView =
            itemView.findViewById<TextView>(R.id.shake_sdk_notification_content)!!
    }

    override fun bind() {

        itemView.setOnSafeClickListener {
            component.onPressed.invoke()
        }

        contentView.text = component.title
    }
}
