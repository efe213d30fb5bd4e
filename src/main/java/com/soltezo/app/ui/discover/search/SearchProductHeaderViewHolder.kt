package com.soltezo.app.ui.discover.search

import com.soltezo.app.databinding.ViewSearchProductHeaderBinding

/**
 * Holder for the search header; keeps its binding for layout changes.
 */
class SearchProductHeaderViewHolder(
    val binding: ViewSearchProductHeaderBinding
) : SearchProductViewHolder(binding.rootView)
