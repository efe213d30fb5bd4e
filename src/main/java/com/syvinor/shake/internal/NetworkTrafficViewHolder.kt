/*
 * Shows a NetworkTrafficItem row. The title and the status code are drawn in the item's color, the
 * status code uses the item's text size in sp, and a click calls the item's onPressed.
 */
package com.syvinor.shake.internal

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class NetworkTrafficViewHolder(itemView: View, private val context: Context) :
    BaseViewHolder(itemView) {

    /**
     * Must be set before bind; the views are looked up once at construction, so bind only updates
     * them.
     */
    lateinit var component: NetworkTrafficItem

    private val content = itemView.findViewById<TextView>(R.id.shake_sdk_network_traffic_content)!!
    private val statusCode =
        itemView.findViewById<TextView>(R.id.shake_sdk_network_traffic_status_code)!!

    override fun bind() {

        itemView.setOnSafeClickListener { component.onPressed() }

        content.text = component.title
        statusCode.text = component.statusCode
        // color holds a color resource id, which is resolved through the context passed to the
        // constructor.
        content.setTextColor(ContextCompat.getColor(context, component.color))
        statusCode.setTextColor(ContextCompat.getColor(context, component.color))
        statusCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, component.textSize)
    }
}
