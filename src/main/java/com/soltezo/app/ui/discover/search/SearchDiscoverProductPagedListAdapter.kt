/*
 * Shows paged search sections in a RecyclerView. A header entry gets a full-width header view, and
 * every other entry gets a product card that is wired to the product, merchant and save click
 * callbacks. The view type from getItemViewType chooses which holder onCreateViewHolder inflates.
 * Binding then dispatches on the holder's class, so the view type and item class must stay paired.
 * Item changes are diffed with SearchDiffCallback.
 */
package com.soltezo.app.ui.discover.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.soltezo.app.databinding.DiscoverProductItemBinding
import com.soltezo.app.databinding.ViewSearchProductHeaderBinding
import com.soltezo.app.ui.discover.viewholders.ProductViewHolder

class SearchDiscoverProductPagedListAdapter(
    private val productClickCallback: (String, Int, String) -> Unit,
    private val merchantClickCallback: (String, Int, String) -> Unit,
    private val saveProductClickCallback: (String) -> Unit
) : PagedListAdapter<SearchProductSection, RecyclerView.ViewHolder>(SearchDiffCallback()) {

    /**
     * 0 marks the header and 1 marks a product; onCreateViewHolder relies on these same two
     * values.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is SearchProductHeader) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast requires every holder from onCreateViewHolder to extend
        // SearchProductViewHolder.
        with(holder as SearchProductViewHolder) {
            // A null item, such as a not-yet-loaded placeholder, is left unbound.
            getItem(i)?.run {
                when (this@with) {
                    is ProductViewHolder -> bind(
                        this@run as ProductDisplay,
                        productClickCallback,
                        merchantClickCallback,
                        saveProductClickCallback,
                        i
                    )
                    // Work-around to the header to span the entire screen.
                    is SearchProductHeaderViewHolder -> {
                        // This cast holds only while the list uses a StaggeredGridLayoutManager.
                        with(binding.rootView.layoutParams as StaggeredGridLayoutManager.LayoutParams) {
                            // Makes the header span every column of the grid instead of one cell.
                            isFullSpan = true
                        }
                        Unit
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) SearchProductHeaderViewHolder(
            ViewSearchProductHeaderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else ProductViewHolder(
            DiscoverProductItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
}
