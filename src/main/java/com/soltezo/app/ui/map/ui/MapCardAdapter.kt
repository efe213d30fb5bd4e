/*
 * Feeds a RecyclerView with map cards through a ListAdapter, which diffs each submitted list
 * against the previous one using DIFF_CALLBACK. Each position goes through three steps.
 * getItemViewType turns the card's subtype into an integer. onCreateViewHolder inflates the
 * matching binding for that integer. onBindViewHolder then pushes the card into that binding, or
 * into a ComposeView for carbon project cards. Shipment cards also ask the constructor callback
 * for a delivery place and use it to choose their secondary text. The three methods depend on the
 * same view-type constants agreeing at every step.
 */
package com.soltezo.app.ui.map.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.soltezo.app.R
import com.soltezo.app.databinding.MapActionCardBinding
import com.soltezo.app.databinding.MapCarbonNeutralCardBinding
import com.soltezo.app.databinding.MapGodViewCardBinding
import com.soltezo.app.databinding.MapShipmentCardBinding
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.map.domain.mapContent.MapContent

/**
 * The callback receives a shipment's feed entries and returns a delivery place or null. It is
 * called on every bind of a shipment card, even when the result ends up unused.
 */
class MapCardAdapter(val getDeliveryPlaceCallback: (List<ShipmentFeedEntry>) -> String?) :
    androidx.recyclerview.widget.ListAdapter<MapContent.Card, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {
    companion object {
        /**
         * These ids must stay distinct, because onCreateViewHolder picks the layout from them
         * alone. MOCK_TYPE is given to any card that matches none of the listed subtypes.
         */
        private const val VIEW_TYPE_SHIPMENT_ITEM = 0
        private const val VIEW_TYPE_CARBON_NEUTRAL_PROJECT = 1
        private const val VIEW_TYPE_ACTION_CARD = 2
        private const val VIEW_TYPE_GODVIEW_CARD = 3
        private const val MOCK_TYPE = 99

        /**
         * Two cards are treated as the same item when their ids match, so a card whose content
         * changes but keeps its id is updated in place instead of removed and reinserted. Content
         * is compared with the card's equals.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MapContent.Card> =
            object : DiffUtil.ItemCallback<MapContent.Card>() {
                override fun areItemsTheSame(
                    oldItem: MapContent.Card, newItem: MapContent.Card
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: MapContent.Card, newItem: MapContent.Card
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun getItemViewType(position: Int): Int {

        // The subtype checked here must line up with the holder class that onCreateViewHolder
        // returns, because onBindViewHolder casts the item based on the holder type.
        return when (getItem(position)) {
            is MapContent.Card.Shipment -> {
                VIEW_TYPE_SHIPMENT_ITEM
            }

            is MapContent.Card.CarbonProject -> {
                VIEW_TYPE_CARBON_NEUTRAL_PROJECT
            }

            is MapContent.Card.OnboardingAction -> {
                VIEW_TYPE_ACTION_CARD
            }

            is MapContent.Card.GodView -> {
                VIEW_TYPE_GODVIEW_CARD
            }

            else -> {
                MOCK_TYPE
            }
        }
    }

    /**
     * Every binding is inflated with attachToParent set to false, because RecyclerView adds the
     * row view to the parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_SHIPMENT_ITEM -> {
                val viewBinding = MapShipmentCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MapShipmentCardViewHolder(viewBinding)
            }

            VIEW_TYPE_CARBON_NEUTRAL_PROJECT -> {
                return CarbonNeutralProjectCardViewHolder(
                    MapCarbonNeutralCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            VIEW_TYPE_ACTION_CARD -> {
                return MapActionCardViewHolder(
                    MapActionCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            VIEW_TYPE_GODVIEW_CARD -> {
                return MapGodViewCardViewHolder(
                    MapGodViewCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> return DefaultViewHolder(TextView(parent.context))

        }
    }

    /**
     * The casts below throw ClassCastException if the holder type and the item subtype ever
     * disagree. A DefaultViewHolder has nothing bound to it.
     */
    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int
    ) {
        val item = getItem(position)
        if (holder is MapGodViewCardViewHolder) {
            // Only pending bindings are flushed here; no card data is set on this binding.
            holder.viewBinding.executePendingBindings()
        } else if (holder is MapShipmentCardViewHolder) {

            val shipmentItem = (item as MapContent.Card.Shipment)

            val deliverPlace = getDeliveryPlaceCallback(shipmentItem.shipment.shipmentFeed)

            // The drawable is set before setCard, replacing whatever image a recycled holder
            // showed for an earlier card.
            holder.viewBinding.shipmentItemImage.setImageResource(R.drawable.ic_cds_generic_package)
            holder.viewBinding.setCard(shipmentItem)
            // With a logo present, the callback result comes first, then the nickname, then the
            // merchant name. For example, a null place and nickname "Gift" shows "Gift". Without a
            // logo the callback result is ignored, and only the nickname or the merchant name is
            // used.
            holder.viewBinding.setSecondaryText(
                if (shipmentItem.itemLogo != null) deliverPlace ?: (shipmentItem.order.nickname
                    ?: shipmentItem.merchantName) else shipmentItem.order.nickname
                    ?: shipmentItem.merchantName)
            // Applies the new variables immediately instead of on the next frame, so the row is
            // measured with this card's data.
            holder.viewBinding.executePendingBindings()
        } else if (holder is CarbonNeutralProjectCardViewHolder) {
            val card = (item as MapContent.Card.CarbonProject)

            // The composition is replaced on every bind, so a recycled holder shows the card for
            // its new position. CarbonNeutralCard runs inside RouteTheme.
            holder.viewBinding.composeView.setContent {
                RouteTheme {
                    CarbonNeutralCard(cardData = card)
                }

            }
        } else if (holder is MapActionCardViewHolder) {
            val card = (item as MapContent.Card.OnboardingAction)
            holder.viewBinding.setCard(card)
            holder.viewBinding.executePendingBindings()
        }

    }

    /**
     * Each holder keeps its binding so that onBindViewHolder can set variables without looking up
     * views again.
     */
    class MapShipmentCardViewHolder(val viewBinding: MapShipmentCardBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(
            viewBinding.root
        )


    class MapGodViewCardViewHolder(val viewBinding: MapGodViewCardBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(viewBinding.root)

    class MapActionCardViewHolder(val viewBinding: MapActionCardBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(viewBinding.root)

    class CarbonNeutralProjectCardViewHolder(val viewBinding: MapCarbonNeutralCardBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(viewBinding.root)

    /**
     * This holder is used for unrecognised view types. It wraps an empty TextView and receives no
     * data when bound.
     */
    class DefaultViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
}
