/*
 * Shows a list of MerchantDisplay entries, picking a header, show-more button or merchant row
 * layout from each entry's subclass. getItemViewType maps each entry to a view type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then fills that binding and
 * stretches every row kind across all columns of a staggered grid.
 */
package com.soltezo.app.ui.discover.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltezo.app.databinding.DiscoverSearchMerchantItemBinding
import com.soltezo.app.databinding.ViewMerchantSearchBrandHeaderBinding
import com.soltezo.app.databinding.ViewMerchantSearchMoreButtonBinding

/**
 * Both callbacks are passed to the bindings unchanged, and the adapter never calls them itself.
 */
class MerchantsAdapter(
    val merchantClickCallback: (String, Int, String) -> Unit,
    val showMoreCallback: () -> Unit
): RecyclerView.Adapter<MerchantsAdapter.MerchantTypeViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so callers must trigger the refresh.
     */
    var items: List<MerchantDisplay> = emptyList()

    open class MerchantTypeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    class MerchantViewHolder(
        val binding: DiscoverSearchMerchantItemBinding
    ) : MerchantTypeViewHolder(binding.root)

    class MerchantHeaderViewHolder(
        val binding: ViewMerchantSearchBrandHeaderBinding
    ) : MerchantTypeViewHolder(binding.root)

    class MerchantMoreButtonViewHolder(
        val binding: ViewMerchantSearchMoreButtonBinding
    ) : MerchantTypeViewHolder(binding.root)

    /**
     * A MerchantDisplayModel, or any other subclass, falls through to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is MerchantHeader -> 1
            is MerchantShowMore -> 2
            else -> 0
        }
    }

    /**
     * Bindings are inflated without attaching to the parent, so RecyclerView can add the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantTypeViewHolder {
        return when (viewType) {
            1 -> MerchantHeaderViewHolder(
                ViewMerchantSearchBrandHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
            )
            2 -> MerchantMoreButtonViewHolder(
                ViewMerchantSearchMoreButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> MerchantViewHolder(
                DiscoverSearchMerchantItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MerchantTypeViewHolder, position: Int) {
        if (holder is MerchantViewHolder) {
            // View type 0 assumes a MerchantDisplayModel, so any other subclass here throws
            // ClassCastException.
            val merchant = items[position] as MerchantDisplayModel
            holder.bind(
                merchant,
                merchantClickCallback,
                position
            )
        } else if (holder is MerchantMoreButtonViewHolder) {
            holder.bind(
                showMoreCallback
            )
        } else if (holder is MerchantHeaderViewHolder) {
            // This cast only works under a StaggeredGridLayoutManager.
            val params = holder.binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = true
        }
    }

    private fun MerchantViewHolder.bind(
        merchant: MerchantDisplayModel,
        merchantClickCallback: (String, Int, String) -> Unit,
        position: Int
    ) {

        val params = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true

        // The row is the position minus one, so with a header at position 0, the merchant at
        // position 1 gets row 0.
        binding.row = position - 1
        binding.merchant = merchant
        binding.merchantClickCallback = merchantClickCallback
        // Applies the values now rather than on the next frame, so a recycled row is not measured
        // with the previous merchant.
        binding.executePendingBindings()
    }

    private fun MerchantMoreButtonViewHolder.bind(
        showMoreCallback: () -> Unit
    ) {
        val params = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true

        binding.showMoreCallback = showMoreCallback
    }
}
