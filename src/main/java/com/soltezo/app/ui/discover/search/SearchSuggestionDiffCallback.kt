/*
 * Compares two suggestion lists for DiffUtil by plain string equality. The same test is used for
 * item identity and for contents, so an equal string counts as an unchanged row.
 */
package com.soltezo.app.ui.discover.search

import androidx.recyclerview.widget.DiffUtil

class SearchSuggestionDiffCallback(
    private val oldList: List<String>,
    private val newList: List<String>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
