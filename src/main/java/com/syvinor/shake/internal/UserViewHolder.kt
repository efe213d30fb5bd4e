/*
 * Binds an action item as a clickable row. bind() shows its title and routes taps through a safe
 * click listener to onPressed. component must be assigned before bind() runs.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class UserViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val contentView: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_user_view_content)!!

    lateinit var component: ActionItem

    override fun bind() {
        itemView.setOnSafeClickListener {
            component.onPressed()
        }
        contentView.text = component.title
    }
}
