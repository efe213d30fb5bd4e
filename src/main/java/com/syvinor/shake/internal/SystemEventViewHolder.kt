/*
 * Shows a system event row whose text is the component's title and whose click calls the
 * component's onPressed.
 */
package com.syvinor.shake.internal

import android.view.View
import android.widget.TextView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class SystemEventViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Must be assigned before bind runs, or the lateinit access throws.
     */
    lateinit var component: TitledActionItemSecondary

    private val contentText: TextView = itemView.findViewById<TextView>(R.id.shake_sdk_system_event_content)!!

    override fun bind() {
        itemView.setOnSafeClickListener {
            component.onPressed()
        }
        contentText.text = component.title
    }
}
