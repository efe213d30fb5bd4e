/*
 * Shows the same rows as AllProtectedOrdersAdapter, but takes them from androidx Paging data, so
 * rows arrive page by page and are read through getItem instead of a list field. It reuses that
 * adapter's ViewType ordinals and the same AllProtectedOrdersViewHolder factories, so both
 * adapters produce the same view-type keys and holder classes. The Comparator object drives the
 * diff that PagingDataAdapter runs when new data is submitted, and that diff decides which rows
 * count as inserted, removed or changed.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewResolveDateDividerBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreActiveIssueBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreSelectItemBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreTitleAndSubtitleBinding
import com.soltezo.app.databinding.ViewResolveShipmentDividerBinding
import com.soltezo.app.databinding.ViewResolveViewMoreBinding
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel
import com.soltezo.app.ui.resolve.ResolveDateDivider
import com.soltezo.app.ui.resolve.ResolveItem
import com.soltezo.app.ui.resolve.ResolveShipmentDivider
import com.soltezo.app.ui.resolve.ResolveTitle

/**
 * Passing Comparator to the superclass constructor lets newly submitted paging data be diffed
 * against the rows already shown rather than redrawn wholesale.
 */
class AllProtectedOrdersPagingDataAdapter : PagingDataAdapter<AllProtectedOrdersModel, RecyclerView.ViewHolder>(Comparator) {

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder when placeholders are enabled, and the !! then
        // throws NullPointerException. Calling getItem also tells the pager which position is
        // being accessed, so it can load nearby pages.
        val model = getItem(position)!!
        // Same ordering and fallback as the list adapter: the first matching subtype wins, and
        // unlisted subtypes become ORDER_DIVIDER.
        return when (model) {
            is AllProtectedOrdersModel.Title -> AllProtectedOrdersAdapter.ViewType.TITLE.ordinal
            is AllProtectedOrdersModel.IssueUpdateTitle -> AllProtectedOrdersAdapter.ViewType.ISSUE_UPDATE_TITLE.ordinal
            is AllProtectedOrdersModel.DateDivider -> AllProtectedOrdersAdapter.ViewType.DATE_DIVIDER.ordinal
            is AllProtectedOrdersModel.ShipmentDivider -> AllProtectedOrdersAdapter.ViewType.SHIPMENT_DIVIDER.ordinal
            is AllProtectedOrdersModel.Item -> AllProtectedOrdersAdapter.ViewType.ITEM.ordinal
            is AllProtectedOrdersModel.Issue -> AllProtectedOrdersAdapter.ViewType.ISSUE.ordinal
            is AllProtectedOrdersModel.ViewMoreButton -> AllProtectedOrdersAdapter.ViewType.VIEW_MORE_BUTTON.ordinal
            else -> AllProtectedOrdersAdapter.ViewType.ORDER_DIVIDER.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as AllProtectedOrdersViewHolder)
        // Same non-null requirement as in getItemViewType, for the position RecyclerView is
        // binding now.
        val model = getItem(position)!!
        when (viewHolder) {
            is AllProtectedOrdersViewHolder.TitleViewHolder -> {
                val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding = viewHolder.binding
                // These casts rely on getItemViewType having picked this holder type for this row.
                // A row whose class does not match the cast throws ClassCastException.
                binding.setModel(model as ResolveTitle)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.IssueUpdateTitleViewHolder -> {
                val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding = viewHolder.binding
                binding.setModel(model as ResolveTitle)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.DateDividerViewHolder -> {
                val binding: ViewResolveDateDividerBinding = viewHolder.binding
                binding.setModel(model as ResolveDateDivider)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.OrderDividerViewHolder -> viewHolder.bind()
            is AllProtectedOrdersViewHolder.ShipmentDividerViewHolder -> {
                val binding: ViewResolveShipmentDividerBinding = viewHolder.binding
                binding.setModel(model as ResolveShipmentDivider)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.ItemViewHolder -> {
                val item = model as ResolveItem
                // itemCount covers only what the paging data currently holds, counting
                // placeholders if they are enabled. It therefore flags the last row known at bind
                // time: with 20 rows loaded and no placeholders, an item at position 19 gets true
                // even if a later page will add more rows after it.
                val isFinalItem = position == itemCount - 1
                val binding: ViewResolveMerchantStoreSelectItemBinding = viewHolder.binding
                binding.setModel(item)
                binding.setIsFinalItem(isFinalItem)
                // As in the list adapter, this is always false here.
                binding.setIsFromWindowClosed(false)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.IssueViewHolder -> {
                val binding: ViewResolveMerchantStoreActiveIssueBinding = viewHolder.binding
                binding.setModel(model as AllProtectedOrdersModel.Issue)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.ViewMoreButtonViewHolder -> {
                val binding: ViewResolveViewMoreBinding = viewHolder.binding
                binding.setModel(model as AllProtectedOrdersModel.ViewMoreButton)
                binding.executePendingBindings()
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown key falls back to an order-divider holder, as in the list adapter, so
        // onCreateViewHolder never throws for a bad key.
        return when (viewType) {
            AllProtectedOrdersAdapter.ViewType.TITLE.ordinal -> AllProtectedOrdersViewHolder.TitleViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.ISSUE_UPDATE_TITLE.ordinal -> AllProtectedOrdersViewHolder.IssueUpdateTitleViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.DATE_DIVIDER.ordinal -> AllProtectedOrdersViewHolder.DateDividerViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.ORDER_DIVIDER.ordinal -> AllProtectedOrdersViewHolder.OrderDividerViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.SHIPMENT_DIVIDER.ordinal -> AllProtectedOrdersViewHolder.ShipmentDividerViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.ITEM.ordinal -> AllProtectedOrdersViewHolder.ItemViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.ISSUE.ordinal -> AllProtectedOrdersViewHolder.IssueViewHolder.from(parent)
            AllProtectedOrdersAdapter.ViewType.VIEW_MORE_BUTTON.ordinal -> AllProtectedOrdersViewHolder.ViewMoreButtonViewHolder.from(parent)
            else -> AllProtectedOrdersViewHolder.OrderDividerViewHolder.from(parent)
        }
    }

    /**
     * Both checks use equals, so a row whose fields change counts as the old row removed and a new
     * row inserted, not as an in-place change. Two equal rows anywhere in the data are also
     * treated as the same item.
     */
    object Comparator : DiffUtil.ItemCallback<AllProtectedOrdersModel>() {
        override fun areItemsTheSame(oldItem: AllProtectedOrdersModel, newItem: AllProtectedOrdersModel): Boolean = oldItem == newItem
        /**
         * DiffUtil asks this only after areItemsTheSame returned true, so with both using equals
         * it returns true whenever it is called.
         */
        override fun areContentsTheSame(oldItem: AllProtectedOrdersModel, newItem: AllProtectedOrdersModel): Boolean = oldItem == newItem
    }
}
