/*
 * Base holder for discover items: its default bind writes the item's text into one TextView, and
 * subclasses replace it and may override the no-op visibility and detach hooks.
 */
package com.soltezo.app.ui.discover.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2

open class DiscoverItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        // The !! throws if the layout has no tvDiscoverItem view.
        itemView.findViewById<TextView>(R.id.tvDiscoverItem)!!.text = item.toString()
    }

    open fun onDetached() {}

    open fun onFullyVisible() {}

    open fun onHidden() {}
}
