/*
 * Tells DiffUtil whether two search list entries are the same item and whether their contents
 * changed.
 */
package com.soltezo.app.ui.discover.search

import androidx.recyclerview.widget.DiffUtil

class SearchDiffCallback: DiffUtil.ItemCallback<SearchProductSection>() {
    override fun areItemsTheSame(oldItem: SearchProductSection, newItem: SearchProductSection): Boolean {
        val leftItems = oldItem
        val rightItems = newItem

        // Products match by id, so two products that both have a null id count as the same item.
        return if (leftItems is ProductDisplay && rightItems is ProductDisplay) {
            leftItems.id == rightItems.id
        } else {
            leftItems == rightItems
        }
    }

    /**
     * DiffUtil only calls this after areItemsTheSame has returned true.
     */
    override fun areContentsTheSame(oldItem: SearchProductSection, newItem: SearchProductSection): Boolean {
        val leftItems = oldItem
        val rightItems = newItem

        // Contents are compared by equals, so a change in price or name
        // rebinds the row.
        return if (leftItems is ProductDisplay && rightItems is ProductDisplay) {
            leftItems == rightItems
        } else {
            leftItems == rightItems
        }
    }
}
