/*
 * Shows map cards in a RecyclerView, picking a layout for each card subtype. getItemViewType turns
 * each card subtype into an int. onCreateViewHolder inflates the matching data-binding layout into
 * a holder. onBindViewHolder then casts the item back to its subtype and writes it into that
 * binding. List updates are diffed through DIFF_CALLBACK, and the constructor callback turns a
 * shipment's feed entries into a delivery place string for shipment cards.
 */
package com.soltezo.app.ui.mapv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.MapV2ActionCardBinding
import com.soltezo.app.databinding.MapV2CarbonNeutralCardBinding
import com.soltezo.app.databinding.MapV2GodViewCardBinding
import com.soltezo.app.databinding.MapV2ShipmentCardBinding
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.mapv2.cards.CarbonNeutralCard
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapContent.Card
import com.soltezo.mapcard.databinding.ReusableMapCardBinding
import com.soltezo.mapcard.ui.ReusableMapCardViewHolder

class MapCardAdapter(
  private val getDeliveryPlaceCallback: (shipmentFeeds: List<ShipmentFeedEntry>) -> String?
) : ListAdapter<MapContent.Card, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  /**
   * Any other card subtype gets 99, which onCreateViewHolder's else branch turns into a holder
   * with an empty TextView, and onBindViewHolder leaves it unbound.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is Card.CarbonProject -> VIEWTYPE_CARBON_PROJECT_CARD
      is Card.GodView -> VIEWTYPE_GOD_VIEW_CARD
      is Card.OnboardingAction -> VIEWTYPE_ACTION_CARD
      is Card.Shipment -> VIEWTYPE_SHIPMENT_CARD
      else -> 99
    }
  }

  class MapV2ShipmentCardViewHolder(val viewBinding: MapV2ShipmentCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
  class MapV2ActionCardViewHolder(val viewBinding: MapV2ActionCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
  class MapV2GodViewCardViewHolder(val viewBinding: MapV2GodViewCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
  class CarbonNeutralProjectCardViewHolder(val viewBinding: MapV2CarbonNeutralCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
  class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

  companion object {
    /**
     * These ints tie getItemViewType to onCreateViewHolder. They only need to be distinct, and
     * each value must map to the same layout in both methods.
     */
    private const val VIEWTYPE_SHIPMENT_CARD = 0
    private const val VIEWTYPE_CARBON_PROJECT_CARD = 1
    private const val VIEWTYPE_ACTION_CARD = 2
    private const val VIEWTYPE_GOD_VIEW_CARD = 3
    private const val VIEWTYPE_RPD_SPOTLIGHT_CAROUSEL = 4

    /**
     * Cards are matched by id, so a card that keeps its id but changes fields is sent as a change
     * to the existing row rather than a removal plus an insertion. areContentsTheSame then uses
     * equals to decide whether that row is rebound.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MapContent.Card>() {
      override fun areItemsTheSame(
        oldItem: MapContent.Card,
        newItem: MapContent.Card
      ): Boolean {
        return oldItem.id == newItem.id
      }
      override fun areContentsTheSame(
        oldItem: MapContent.Card,
        newItem: MapContent.Card
      ): Boolean {
        return oldItem == newItem
      }
    }
  }

  /**
   * Passing false for attachToParent leaves adding the inflated root to RecyclerView, which
   * inserts item views itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEWTYPE_CARBON_PROJECT_CARD -> {
        val viewBinding: MapV2CarbonNeutralCardBinding =
          MapV2CarbonNeutralCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        CarbonNeutralProjectCardViewHolder(viewBinding)
      }
      VIEWTYPE_SHIPMENT_CARD -> {
        val viewBinding: MapV2ShipmentCardBinding = MapV2ShipmentCardBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        MapV2ShipmentCardViewHolder(viewBinding)
      }
      VIEWTYPE_RPD_SPOTLIGHT_CAROUSEL -> {
        val viewBinding: ReusableMapCardBinding = ReusableMapCardBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        ReusableMapCardViewHolder(viewBinding)
      }
      VIEWTYPE_ACTION_CARD -> {
        val viewBinding: MapV2ActionCardBinding =
          MapV2ActionCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        MapV2ActionCardViewHolder(viewBinding)
      }
      VIEWTYPE_GOD_VIEW_CARD -> {
        val viewBinding: MapV2GodViewCardBinding =
          MapV2GodViewCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        MapV2GodViewCardViewHolder(viewBinding)
      }
      else -> DefaultViewHolder(TextView(parent.context))
    }
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    when (holder) {
      is ReusableMapCardViewHolder -> {}
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val card = getItem(position)
    when (holder) {
      is MapV2GodViewCardViewHolder -> {
        // No variables are set on this binding here; executePendingBindings only flushes the
        // layout's pending binding work immediately instead of waiting for the next frame.
        holder.viewBinding.executePendingBindings()
      }
      is MapV2ShipmentCardViewHolder -> {
        // This cast holds because the holder type was chosen from this same item's subtype in
        // getItemViewType. A mismatch would throw ClassCastException.
        val shipmentCard = card as Card.Shipment
        val shipment = shipmentCard.shipment
        val shipmentFeeds = shipment.shipmentFeed
        // The callback may return null. For example, if itemLogo is set and place is null, let
        // yields null and the elvis falls back to merchantName. If itemLogo is null, merchantName
        // is used whatever place is.
        val place = getDeliveryPlaceCallback(shipmentFeeds)
        with(holder.viewBinding) {
          // The image is set on every bind, so a recycled row never keeps a picture from an
          // earlier card.
          shipmentItemImage.setImageResource(R.drawable.ic_cds_generic_package)
          setCard(shipmentCard)
          // The delivery place is shown only for cards with an item logo; otherwise the merchant name.
          setSecondaryText(shipmentCard.itemLogo?.let { place } ?: shipmentCard.merchantName)
          executePendingBindings()
        }
      }
      is CarbonNeutralProjectCardViewHolder -> {
        val projectCard = card as Card.CarbonProject
        // Each bind replaces the ComposeView's content with a fresh composition for this project
        // card, wrapped in RouteTheme so the card picks up the app's theme.
        holder.viewBinding.composeView.setContent {
          RouteTheme {
            CarbonNeutralCard(projectCard)
          }
        }
      }
      is MapV2ActionCardViewHolder -> {
        // The cast is safe for the same reason as the shipment case. executePendingBindings
        // applies the new card to the views before this method returns.
        val ayrCard = card as Card.OnboardingAction
        with(holder.viewBinding) {
          setCard(ayrCard)
          executePendingBindings()
        }
      }
      is ReusableMapCardViewHolder -> {}
    }
  }
}
