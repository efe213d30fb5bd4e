/*
 * Shows an ActionListItem in a row: its list text fills the content view, and tapping the row
 * calls its onPressed.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class ConsoleLogViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val contentText: TextView

    /**
     * Must be set before bind() runs, or the lateinit access throws.
     */
    lateinit var component: ActionListItem

    init {
        itemView.findViewById<TextView>(R.id.shake_sdk_console_log_content)
        contentText = itemView.findViewById<TextView>(R.id.shake_sdk_console_log_content)!!
    }

    override fun bind() {
        itemView.setOnSafeClickListener {
            component.onPressed.invoke()
        }
        contentText.text = component.list
    }
}
