/*
 * Matches discover products by id, then by full equality, so a changed product keeping its id is
 * rebound in place.
 */
package com.soltezo.app.ui.discover.merchant

import androidx.recyclerview.widget.DiffUtil

import com.soltezo.app.database.model.DiscoverProduct

class DiffCallback : DiffUtil.ItemCallback<DiscoverProduct>() {
    override fun areItemsTheSame(oldItem: DiscoverProduct, newItem: DiscoverProduct): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DiscoverProduct, newItem: DiscoverProduct): Boolean {
        return (oldItem == newItem)
    }
}
