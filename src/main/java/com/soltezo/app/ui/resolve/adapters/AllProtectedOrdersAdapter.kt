/*
 * Turns a flat list of AllProtectedOrdersModel rows into a RecyclerView of titles, dividers,
 * items, issues and a view-more button. getItemViewType turns each row's subtype into an enum
 * ordinal, and onCreateViewHolder turns that ordinal into the matching holder through its
 * from(parent) factory. onBindViewHolder then casts the holder and the row back to concrete types
 * and pushes the row into the holder's data binding. The only state is the models list, which
 * getItemCount and the type and bind methods all read.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.ViewGroup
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

class AllProtectedOrdersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. Assigning a new list does not notify RecyclerView by itself, so the
     * caller must call a notify method afterwards for the screen to change. An empty list yields
     * zero rows.
     */
    var models: List<AllProtectedOrdersModel> = emptyList()

    /**
     * View-type keys. The int passed from getItemViewType to onCreateViewHolder is the ordinal, so
     * reordering these constants changes every key. AllProtectedOrdersPagingDataAdapter reads the
     * same constants.
     */
    enum class ViewType { TITLE, ISSUE_UPDATE_TITLE, DATE_DIVIDER, ORDER_DIVIDER, SHIPMENT_DIVIDER, ITEM, ISSUE, VIEW_MORE_BUTTON }

    override fun getItemCount() = models.size

    override fun getItemViewType(position: Int): Int {
        val model = models[position]
        // Subtypes are checked in this order and the first match wins. Any subtype not listed
        // falls to ORDER_DIVIDER, whose holder is bound without its model.
        return when (model) {
            is AllProtectedOrdersModel.Title -> ViewType.TITLE.ordinal
            is AllProtectedOrdersModel.IssueUpdateTitle -> ViewType.ISSUE_UPDATE_TITLE.ordinal
            is AllProtectedOrdersModel.DateDivider -> ViewType.DATE_DIVIDER.ordinal
            is AllProtectedOrdersModel.ShipmentDivider -> ViewType.SHIPMENT_DIVIDER.ordinal
            is AllProtectedOrdersModel.Item -> ViewType.ITEM.ordinal
            is AllProtectedOrdersModel.Issue -> ViewType.ISSUE.ordinal
            is AllProtectedOrdersModel.ViewMoreButton -> ViewType.VIEW_MORE_BUTTON.ordinal
            else -> ViewType.ORDER_DIVIDER.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder reaching here must be an AllProtectedOrdersViewHolder, otherwise this cast
        // throws ClassCastException.
        val viewHolder = (holder as AllProtectedOrdersViewHolder)
        val model = models[position]
        when (viewHolder) {
            is AllProtectedOrdersViewHolder.TitleViewHolder -> {
                val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding = viewHolder.binding
                // The branch is chosen by holder class but the row by position. These casts rely
                // on getItemViewType and onCreateViewHolder having paired this row with this
                // holder, and a mismatch throws ClassCastException.
                binding.setModel(model as ResolveTitle)
                binding.executePendingBindings()
            }
            is AllProtectedOrdersViewHolder.IssueUpdateTitleViewHolder -> {
                val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding = viewHolder.binding
                // Uses the same binding class as the plain title row; only the view-type key
                // differs.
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
                // True only for an item in the last row of the whole list. With 5 rows, an item at
                // position 4 gets true, but if a ViewMoreButton sits at position 4 then no item is
                // marked final.
                val isFinalItem = position == models.size - 1
                val binding: ViewResolveMerchantStoreSelectItemBinding = viewHolder.binding
                binding.setModel(item)
                binding.setIsFinalItem(isFinalItem)
                // This adapter always passes false here.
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
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Builds the holder for a key produced by getItemViewType. An unknown key falls back to an
        // order-divider holder instead of throwing.
        return when (viewType) {
            ViewType.TITLE.ordinal -> AllProtectedOrdersViewHolder.TitleViewHolder.from(parent)
            ViewType.ISSUE_UPDATE_TITLE.ordinal -> AllProtectedOrdersViewHolder.IssueUpdateTitleViewHolder.from(parent)
            ViewType.DATE_DIVIDER.ordinal -> AllProtectedOrdersViewHolder.DateDividerViewHolder.from(parent)
            ViewType.ORDER_DIVIDER.ordinal -> AllProtectedOrdersViewHolder.OrderDividerViewHolder.from(parent)
            ViewType.SHIPMENT_DIVIDER.ordinal -> AllProtectedOrdersViewHolder.ShipmentDividerViewHolder.from(parent)
            ViewType.ITEM.ordinal -> AllProtectedOrdersViewHolder.ItemViewHolder.from(parent)
            ViewType.ISSUE.ordinal -> AllProtectedOrdersViewHolder.IssueViewHolder.from(parent)
            ViewType.VIEW_MORE_BUTTON.ordinal -> AllProtectedOrdersViewHolder.ViewMoreButtonViewHolder.from(parent)
            else -> AllProtectedOrdersViewHolder.OrderDividerViewHolder.from(parent)
        }
    }
}
