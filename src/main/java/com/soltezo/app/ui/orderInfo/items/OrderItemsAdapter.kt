/*
 * Shows a fixed list of order items in a RecyclerView, one data-bound row per item.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item, the click
 * callback and the divider flag to ItemsViewHolder.bind. bind sets up the row so that a click
 * sends the item's image URL to the callback.
 */
package com.soltezo.app.ui.orderInfo.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewOrderDetailsItemBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.tracker.model.order.Item

class OrderItemsAdapter(
    private val itemsList: List<Item>,
    private val onItemClickedListener: (imageUrl: String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is constant true, so every row passes the same value to the divider view's gone call.
     */
    private val hideDivider = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemsViewHolder(
            ViewOrderDetailsItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = itemsList.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemsViewHolder; any other holder
        // type would throw ClassCastException.
        val viewHolder = holder as ItemsViewHolder
        viewHolder.bind(itemsList[position], onItemClickedListener, hideDivider)
    }

    class ItemsViewHolder(val viewBinding: ViewOrderDetailsItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: Item, onItemClickedListener: (imageUrl: String) -> Unit, hideDivider: Boolean) {
            viewBinding.item = item
            with(viewBinding) {
                root.setOnClickListener {
                    // Clicks on a row whose item has a null imageUrl do nothing, so the callback
                    // never receives null.
                    item.imageUrl?.let {
                        onItemClickedListener(it)
                    }
                }
                // The !! throws if the inflated row has no view with the id view.
                root.findViewById<android.view.View>(com.soltezo.app.R.id.view)!!.gone(hideDivider)
            }
        }
    }
}
