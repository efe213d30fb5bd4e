/*
 * Binds a LogMessageItem to a list row: the message and log level fill two text views, and row
 * clicks go through setOnSafeClickListener to the item's onPressed.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class CustomLogViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    private val contentView = itemView.findViewById<TextView>(R.id.shake_sdk_custom_log_content)!!
    private val warningView = itemView.findViewById<TextView>(R.id.shake_sdk_custom_log_warning)!!

    /**
     * This has to be assigned before bind runs.
     */
    internal lateinit var component: LogMessageItem

    override fun bind() {
        itemView.setOnSafeClickListener { component.onPressed() }
        contentView.text = component.message
        warningView.text = component.logLevel
    }
}
