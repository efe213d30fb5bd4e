/*
 * Shows a list of tracker cell models as RecyclerView rows and gives each model subtype its own
 * layout. getItemViewType maps the model's class to an integer. onCreateViewHolder uses that
 * integer to inflate the matching binding and holder. onBindViewHolder branches on the holder's
 * type and casts the item at that position to the matching model. A shipment row is drawn by
 * setting Compose content inside its data-bound layout, while the other two rows use data binding
 * variables. The nested diff callback decides which rows move and which ones rebind when a new
 * list is submitted.
 */
package com.soltezo.app.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewComposeTrackingItemBinding
import com.soltezo.app.databinding.ViewTrackingItemOrderHistoryButtonBinding
import com.soltezo.app.databinding.ViewTrackinAmazonItemBinding
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackerShipment

/**
 * The callback receives the shipment model each time a shipment row is bound, not only the first
 * time it appears.
 */
class TrackingItemsAdapter(
    private val shipmentViewedCallback: (TrackerCellModel.ShipmentTrackerModel) -> Unit,
) :
    ListAdapter<TrackerCellModel, TrackingItemViewHolder>(TrackingItemsDiffCallback()) {

    /**
     * The returned numbers must match the cases in onCreateViewHolder: 1 is the order history
     * button, 2 is the Amazon cell and 3 is the shipment.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TrackerCellModel.AmazonTrackerCellModel -> 2
            is TrackerCellModel.ShipmentTrackerModel -> 3
            is TrackerCellModel.OrderHistoryButtonTrackerModel -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: TrackingItemViewHolder, position: Int) {
        when (holder) {
            is TrackingItemViewHolder.ComposeShipmentViewHolder -> {
                val trackerModel = getItem(position) as TrackerCellModel.ShipmentTrackerModel
                // This fires on every bind, including rebinds after scrolling back or after a
                // content change, so the same model can be reported more than once.
                shipmentViewedCallback.invoke(trackerModel)
                // Calling setContent on a reused holder replaces whatever composition an earlier
                // item left in it.
                holder.binding.composeContent.setContent {
                    RouteTheme {
                        OrderTrackerShipment(trackerModel)
                    }
                }
            }
            is TrackingItemViewHolder.OrderHistoryButtonViewHolder -> {
                val trackerModel = getItem(position) as TrackerCellModel.OrderHistoryButtonTrackerModel
                holder.binding.also {
                    // Only the click callback is bound for this row; nothing else from the model
                    // is passed to the layout.
                    it.setOnClickCallback(trackerModel.buttonTappedCallback)
                    // Forces data binding to apply at once rather than on the next frame, so a
                    // reused row never shows the previous item's values.
                    it.executePendingBindings()
                }
            }
            is TrackingItemViewHolder.DrawerAmazonViewHolder -> {
                val trackerModel = getItem(position) as TrackerCellModel.AmazonTrackerCellModel
                holder.binding.also {
                    it.setModel(trackerModel)
                    it.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrackingItemViewHolder {
        return when (viewType) {
            3 -> {
                // Passing parent with attach set to false gives the view correct layout params and
                // leaves attaching to RecyclerView.
                val binding: ViewComposeTrackingItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_compose_tracking_item,
                    parent,
                    false
                )
                TrackingItemViewHolder.ComposeShipmentViewHolder(binding)
            }
            1 -> {
                val binding: ViewTrackingItemOrderHistoryButtonBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_tracking_item_order_history_button,
                    parent,
                    false
                )
                TrackingItemViewHolder.OrderHistoryButtonViewHolder(binding)
            }
            2 -> {
                val binding: ViewTrackinAmazonItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_trackin_amazon_item,
                    parent,
                    false
                )
                TrackingItemViewHolder.DrawerAmazonViewHolder(binding)
            }
            else -> {
                val binding: ViewTrackingItemOrderHistoryButtonBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_tracking_item_order_history_button,
                    parent,
                    false
                )
                TrackingItemViewHolder.OrderHistoryButtonViewHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: TrackingItemViewHolder) {
        when (holder) {
            is TrackingItemViewHolder.ComposeShipmentViewHolder -> {
            }
            is TrackingItemViewHolder.OrderHistoryButtonViewHolder -> {
            }
            is TrackingItemViewHolder.DrawerAmazonViewHolder -> {
            }
        }
        super.onViewRecycled(holder)
    }

    class TrackingItemsDiffCallback : DiffUtil.ItemCallback<TrackerCellModel>() {
        override fun areItemsTheSame(
            oldItem: TrackerCellModel,
            newItem: TrackerCellModel
        ): Boolean {
            // For non-shipment pairs, or for a shipment paired with another kind, identity is the
            // shared id.
            var areSame = oldItem.id == newItem.id
            if (oldItem is TrackerCellModel.ShipmentTrackerModel &&
                newItem is TrackerCellModel.ShipmentTrackerModel
            ) {
                // Two shipment models count as the same row when their orderAndShipmentId matches,
                // whatever their id values are. For example, two models with ids 1 and 2 and the
                // same orderAndShipmentId still count as one row.
                areSame = oldItem.orderAndShipmentId == newItem.orderAndShipmentId
            }
            return areSame
        }

        override fun areContentsTheSame(
            oldItem: TrackerCellModel,
            newItem: TrackerCellModel
        ): Boolean {
            // Relies on the models' equals; when it returns false, the row is rebound and
            // onBindViewHolder runs again.
            return oldItem == newItem
        }
    }

}
