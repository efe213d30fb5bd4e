/*
 * Supplies the load-state row for the paged discover feed: a spinner that is visible only while a
 * load runs, stretched across every column of a staggered grid.
 */
package com.soltezo.app.ui.discover

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltezo.app.extensions.gone

class DiscoverFeedLoadStateAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder as LoadStateViewHolder).apply {
            // The spinner is hidden for NotLoading and Error, so an error shows no spinner.
            binding.loading.gone(loadState !is LoadState.Loading)

            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
                ?.isFullSpan = true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): RecyclerView.ViewHolder {
        return LoadStateViewHolder(parent)
    }
}
