/*
 * Feeds paged OrderHistoryCell items into a RecyclerView, using one of three holder kinds. The
 * shouldUseComposeOrderItem flag picks the Compose cell or the XML card for every row. Within the
 * XML branch, isMerchantOrderHistory picks the merchant or the standard holder. On bind, the XML
 * holders show or hide the protect cell, the order-type pill and, for the standard holder, the
 * engage cell, then report the view through onCellViewedCallback. DiffUtil matches rows by orderId
 * and checks their content by orderInfo, requireSignIn and recommendations.
 */
package com.soltezo.app.ui.orderHistory.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.databinding.CardViewOrderNewUiBinding
import com.soltezo.app.databinding.ViewWithComposeBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell
import com.soltezo.app.ui.orderHistory.viewHolders.MerchantOrderItemXMLViewHolder
import com.soltezo.app.ui.orderHistory.viewHolders.OrderItemComposeViewHolder
import com.soltezo.app.ui.orderHistory.viewHolders.OrderItemXMLViewHolder
import com.soltezo.app.ui.orderHistory.viewHolders.BindEngageContent
import com.soltezo.app.ui.orderHistory.viewHolders.BindThemeContent
import com.soltezo.app.ui.orderHistory.viewHolders.ThemedOrderItemCell
import com.soltezo.app.ui.orderHistory.viewHolders.OrderTypeThemeContent

class OrderHistoryAdapterPaging3(
    val engageCallbacks: EngageCallbacks,
    val onCellViewedCallback: (OrderInfo, Boolean) -> Unit,
    val shouldUseComposeOrderItem: Boolean,
    val isMerchantOrderHistory: Boolean,
    val onPurchaseProtectClickedCallback: (OrderInfo) -> Unit,
) : PagingDataAdapter<OrderHistoryCell, RecyclerView.ViewHolder>(UiModelComparator) {

  /**
   * View types are these constants' ordinals, so ORDER_CARD_XML is 0 and ORDER_CARD_COMPOSE is 1.
   * getItemViewType and onCreateViewHolder both depend on that mapping.
   */
  enum class ListItem {
    ORDER_CARD_XML,
    ORDER_CARD_COMPOSE
  }

  object UiModelComparator : DiffUtil.ItemCallback<OrderHistoryCell>() {
    override fun areItemsTheSame(
        oldItem: OrderHistoryCell,
        newItem: OrderHistoryCell
    ): Boolean {
      // A cell whose orderId stays the same while its data changes counts as the same row. It is
      // rebound in place rather than removed and inserted.
      return oldItem.orderId == newItem.orderId
    }

    override fun areContentsTheSame(
        oldItem: OrderHistoryCell,
        newItem: OrderHistoryCell
    ): Boolean {
      // Content counts as unchanged only when all three comparisons hold. If any differs, the row
      // is rebound.
      return (oldItem.orderInfo == newItem.orderInfo &&
          oldItem.requireSignIn == newItem.requireSignIn &&
          oldItem.orderInfo.recommendations == newItem.orderInfo.recommendations)
    }
  }

  override fun getItemViewType(position: Int): Int {
    // A null item, which PagingDataAdapter returns for a placeholder, makes checkNotNull throw
    // IllegalStateException with this message.
    checkNotNull(getItem(position)) {
      "Unknown model type"
    }
    // The type depends only on the constructor flag and not on the item, so every row in one
    // adapter shares the same view type.
    return if (shouldUseComposeOrderItem) {
      ListItem.ORDER_CARD_COMPOSE.ordinal
    } else {
      ListItem.ORDER_CARD_XML.ordinal
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
      ): RecyclerView.ViewHolder {
    return when (viewType) {
      ListItem.ORDER_CARD_XML.ordinal -> {
        val onPurchaseProtectClickedCallback = this.onPurchaseProtectClickedCallback
        val onCellViewedCallback = this.onCellViewedCallback
        val engageCallbacks = this.engageCallbacks
        val isMerchantOrderHistory = this.isMerchantOrderHistory
        // The merchant holder gets neither engageCallbacks nor an EngageAccessPoint, so it has no
        // engage section to drive.
        if (isMerchantOrderHistory) {
          MerchantOrderItemXMLViewHolder(
              CardViewOrderNewUiBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false,
              ),
              onCellViewedCallback,
              onPurchaseProtectClickedCallback,
          )
        } else {
          OrderItemXMLViewHolder(
              CardViewOrderNewUiBinding.inflate(
                  LayoutInflater.from(parent.context),
                  parent,
                  false,
              ),
              EngageAccessPoint.ORDER_HISTORY,
              engageCallbacks,
              onCellViewedCallback,
              onPurchaseProtectClickedCallback,
          )
        }
      }

      // The Compose holder is given isMerchantOrderHistory itself but no purchase-protect
      // callback.
      ListItem.ORDER_CARD_COMPOSE.ordinal -> {
        val isMerchantOrderHistory = this.isMerchantOrderHistory
        val onCellViewedCallback = this.onCellViewedCallback
        val engageCallbacks = this.engageCallbacks
        OrderItemComposeViewHolder(
            ViewWithComposeBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_with_compose, parent, false)
            ),
            engageCallbacks,
            onCellViewedCallback,
            isMerchantOrderHistory
        )
      }

      else -> {
        // Any int other than the two ordinals ends here.
        throw IllegalStateException("Unknown view type $viewType")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)

    // For a null item nothing is bound, so a recycled holder keeps whatever it showed before.
    item?.let { safeItem ->
      when (holder) {
        is MerchantOrderItemXMLViewHolder -> {
            // The protect cell is shown only for eligible items. Its Compose content is recreated
            // on every bind.
            if (item.isProtectEligible) {
                holder.binding.protectCell.visible()
                holder.binding.protectCell.setContent(holder.bind(item))
            } else {
                holder.binding.protectCell.gone()
            }

            val orderType = item.orderType
            if (orderType != null) {
                holder.binding.orderTipePill.visible()
                holder.binding.orderTipePill.setContent(holder.setOrderType(orderType))
            } else {
                holder.binding.orderTipePill.gone()
            }

            // Most things bound through holder.binding.<associatedField>
            holder.binding.setCell(item)
            // Applies the data binding now instead of on the next frame, so a recycled card does
            // not briefly show the previous cell.
            holder.binding.executePendingBindings()
            // Fires after binding on every bind, so scrolling a row back into view reports it
            // again.
            holder.onCellViewedCallback.invoke(item.orderInfo, item.isProtectEligible)
        }
        is OrderItemXMLViewHolder -> {

            val orderType = item.orderType
            if (orderType != null) {
                holder.binding.orderTipePill.visible()
                holder.binding.orderTipePill.setContent {
                    OrderTypeThemeContent(orderType)
                }
            } else {
                holder.binding.orderTipePill.gone()
            }

            // Most things bound through holder.binding.<associatedField>
            holder.binding.setCell(item)
            // On this path the viewed callback fires before the protect and engage cells are set
            // up and before the pending bindings run.
            holder.onCellViewedCallback.invoke(item.orderInfo, item.isProtectEligible)

            val isProtectEligible = item.isProtectEligible
            if (isProtectEligible) {
                holder.binding.protectCell.visible()
                holder.binding.protectCell.setContent {
                    BindThemeContent(holder, item)
                }
            } else {
                holder.binding.protectCell.gone()
            }

            // A null or empty recommendations list both hide the engage cell. For example, an
            // empty list gives hasRecommendations false, so engageCell is gone and no analytics
            // fire.
            val hasRecommendations = !item.orderInfo.recommendations.isNullOrEmpty()
            if (hasRecommendations) {
                // Sends the merchant id with ORDER_HISTORY and a null third argument. It runs on
                // each bind of a row with recommendations, not once per order.
                holder.engageCallbacks.engageViewedAnalyticsCallback.invoke(
                    item.orderInfo.merchant.id,
                    EngageParentView.ORDER_HISTORY,
                    null,
                )
                holder.binding.engageCell.visible()
                holder.binding.engageCell.setContent {
                    BindEngageContent(EngageParentView.ORDER_HISTORY, item, holder)
                }
            } else {
                holder.binding.engageCell.gone()
            }

            holder.binding.executePendingBindings()
        }
        is OrderItemComposeViewHolder -> {
            // The whole card is drawn by ThemedOrderItemCell. This adapter toggles no visibility
            // here and makes no direct viewed callback.
            val composeView = holder.binding.composableView
            composeView.setContent {
                ThemedOrderItemCell(item, holder)
            }
        }
        else -> Unit
      }
    }
  }
}
