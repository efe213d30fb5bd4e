/*
 * Binds one suggestion string to its row and forwards taps to the given callback.
 */
package com.soltezo.app.ui.discover.search

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.databinding.ViewSearchSuggestionBinding

class SearchSuggestionViewHolder(
    private val binding: ViewSearchSuggestionBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        suggestion: String,
        suggestionSelectedCallback: (String) -> Unit,
    ) {
        // Replaced on every bind, so a recycled row reports the suggestion it currently shows, not
        // an earlier one.
        binding.root.setOnClickListener {
            suggestionSelectedCallback(suggestion)
        }

        binding.suggestion.text = suggestion
    }
}
