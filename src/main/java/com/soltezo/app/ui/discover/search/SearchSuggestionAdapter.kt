/*
 * Shows search suggestion strings in a list and reports which one the user taps.
 * onCreateViewHolder inflates a suggestion row per holder, and onBindViewHolder hands the string
 * at that position plus the constructor callback to the holder.
 */
package com.soltezo.app.ui.discover.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.databinding.ViewSearchSuggestionBinding

class SearchSuggestionAdapter(
    private val suggestionSelectedCallback: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Plain property with no setter logic, so assigning a new list does not notify the adapter by
     * itself.
     */
    var suggestions: List<String> = emptyList()

    override fun getItemCount(): Int = suggestions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        SearchSuggestionViewHolder(
            ViewSearchSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val suggestion = suggestions[position]

        (holder as SearchSuggestionViewHolder).bind(
            suggestion,
            suggestionSelectedCallback,
        )
    }
}
