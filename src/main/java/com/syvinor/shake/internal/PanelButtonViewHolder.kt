package com.syvinor.shake.internal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.setOnSafeClickListener

internal class PanelButtonViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(item: PanelItem) {
        // The listener is set again on every bind, so a recycled view runs the current item's
        // action.
        itemView.setOnSafeClickListener {
            item.onPressed()
        }

        val image = itemView.findViewById<ImageView>(R.id.shake_sdk_panel_button_image)!!
        val title = itemView.findViewById<TextView>(R.id.shake_sdk_panel_button_title)!!
        val label = itemView.findViewById<TextView>(R.id.shake_sdk_panel_activity_number)!!
        label.text = item.prefix

        // 0 means there is no resource. The image is then cleared, so a recycled view does not
        // keep an icon it showed before.
        if (item.icon != 0) {
            image.setImageResource(item.icon)
        } else {
            image.setImageDrawable(null)
        }

        if (item.title != 0) {
            title.setText(item.title)
        }
    }
}
