/*
 * Binds a MessageActionItem to a tappable row: setOnSafeClickListener forwards taps to onPressed,
 * the message fills the text view and badgeCount is passed to setImageResource.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class UserActionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val contentView = itemView.findViewById<TextView>(R.id.shake_sdk_user_actions_content)!!
    private val iconView = itemView.findViewById<ImageView>(R.id.shake_sdk_user_actions_icon)!!
    lateinit var component: MessageActionItem

    override fun bind() {
        // Set again on each bind, so a recycled row calls the current component's callback.
        itemView.setOnSafeClickListener { component.onPressed() }
        contentView.text = component.message
        iconView.setImageResource(component.badgeCount)
    }
}
