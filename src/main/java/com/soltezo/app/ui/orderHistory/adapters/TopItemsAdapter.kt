/*
 * Shows TopItem rows of two kinds, a filler view and an Amazon status card, in a RecyclerView
 * backed by ListAdapter. getItemViewType maps each subtype to a ListItem ordinal,
 * onCreateViewHolder turns that ordinal into the matching holder, and onBindViewHolder binds only
 * the Amazon card. DiffUtil treats any two items of the same class as the same item.
 */
package com.soltezo.app.ui.orderHistory.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.databinding.CardViewAmazonStatusBinding
import com.soltezo.app.ui.orderHistory.model.TopItem
import com.soltezo.app.ui.orderHistory.viewHolders.AmazonCardViewHolder
import com.soltezo.app.ui.orderHistory.viewHolders.FillerViewHolder

class TopItemsAdapter : ListAdapter<TopItem, RecyclerView.ViewHolder>(ItemComparator) {

  enum class ListItem {
    FILLER,
    AMAZON_CELL
  }

  object ItemComparator : DiffUtil.ItemCallback<TopItem>() {
    override fun areItemsTheSame(
        oldItem: TopItem,
        newItem: TopItem,
    ): Boolean {
      // Identity is the class alone. An AmazonStatusCell replaced by a new AmazonStatusCell with
      // different data is a content change, so the row is rebound rather than removed and
      // inserted.
      return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: TopItem,
        newItem: TopItem,
    ): Boolean {
      return oldItem == newItem
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Any TopItem subtype other than these two throws IllegalStateException.
    val model =
        getItem(position).let { model ->
          when (model) {
            is TopItem.AmazonStatusCell -> ListItem.AMAZON_CELL.ordinal
            is TopItem.FillerItem -> ListItem.FILLER.ordinal
            else -> null
          }
        }
            ?: throw IllegalStateException("Unknown model type")

    return model
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
      ): RecyclerView.ViewHolder {
    return when (viewType) {
      ListItem.FILLER.ordinal -> {
        // The filler is a plain inflated layout with no data binding, so it needs no bind step.
        FillerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_filler_item, parent, false)
        )
      }

      ListItem.AMAZON_CELL.ordinal -> {
        AmazonCardViewHolder(
            CardViewAmazonStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      }

      else -> {
        throw IllegalStateException("Unknown view type $viewType")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
      when (holder) {
        is AmazonCardViewHolder -> {
          val item = getItem(position)
          // The cast holds only because getItemViewType assigns AMAZON_CELL to AmazonStatusCell
          // items alone.
          val cell = item as TopItem.AmazonStatusCell
          holder.binding.setCell(cell)
        }

        is FillerViewHolder -> {
          // No additional binding needed
        }

        else -> Unit
      }
}
