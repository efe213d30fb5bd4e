/*
 * Feeds a fixed list of shipment statuses into a RecyclerView, inflating one data-bound row layout
 * per view holder and handing each row its status object as the binding's model. The list is read
 * as given, and nothing here changes it or notifies the adapter of changes.
 */
package com.soltezo.app.ui.orderHistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.OrderHistoryShipmentItemBinding
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus

class OrderHistoryShipmentStatusAdapter(
    val items: List<OrderHistoryShipmentStatus>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(
        val binding: OrderHistoryShipmentItemBinding
    ) : RecyclerView.ViewHolder(
        binding.root,
    )

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast below relies on onCreateViewHolder returning only this adapter's ViewHolder. Any
     * other holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let {
            it.binding.setModel(items[position])
            // Applies the new model right away instead of on the next frame, so a recycled row
            // never draws with the previous item's data.
            it.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed only so the layout params resolve against it.
        val binding: OrderHistoryShipmentItemBinding = OrderHistoryShipmentItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding = binding)
    }

}
