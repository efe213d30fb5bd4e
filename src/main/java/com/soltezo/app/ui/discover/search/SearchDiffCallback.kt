package com.soltezo.app.ui.discover.search

import androidx.recyclerview.widget.DiffUtil

class SearchDiffCallback: DiffUtil.ItemCallback<SearchProductSection>() {
    override fun areItemsTheSame(oldItem: SearchProductSection, newItem: SearchProductSection): Boolean {
        val leftItems = oldItem
        val rightItems = newItem

        // Products are matched by id; other sections fall back to equals.
        return if (leftItems is ProductDisplay && rightItems is ProductDisplay) {
            leftItems.id == rightItems.id
        } else {
            leftItems == rightItems
        }
    }

    override fun areContentsTheSame(oldItem: SearchProductSection, newItem: SearchProductSection): Boolean {
        val leftItems = oldItem
        val rightItems = newItem

        // Contents count as unchanged whenever ids match, so a change only in price or name does
        // not rebind the row.
        return if (leftItems is ProductDisplay && rightItems is ProductDisplay) {
            leftItems.id == rightItems.id
        } else {
            leftItems == rightItems
        }
    }
}
