/*
 * Shows order items as rows with an image, name, price and checkbox icon, and lets the user toggle
 * each item by tapping its row. Selection is stored on the FeedbackOrderItem objects in `list`
 * itself. A tap flips that flag, redraws only that row's icon, and passes the whole list to
 * onItemSelected.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewFeedbackListOrderItemBinding
import com.soltezo.app.extensions.loadWithHeaders
import com.soltezo.app.model.FeedbackOrderItem

class FeedbackItemsAdapter(
    val onItemSelected: (List<FeedbackOrderItem>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the RecyclerView by itself; the caller must also
     * notify the adapter.
     */
    var list: List<FeedbackOrderItem> = listOf()

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewFeedbackListOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderItem = list[position]
        // This cast holds because onCreateViewHolder only ever returns ViewHolder.
        val binder = (holder as ViewHolder).binding
        Glide.with(binder.itemImageIv).loadWithHeaders(orderItem.imageUrl)
            .placeholder(R.drawable.ic_cds_visible_not_32)
            .into(binder.itemImageIv)
        binder.orderItemTv.text = orderItem.name
        binder.orderItemPriceTv.text = orderItem.price

        // The icon is set in both branches because a recycled row still shows the previous item's
        // icon.
        if (orderItem.isSelected) {
            binder.feedbackItemCb.setImageResource(R.drawable.ic_cds_checkbox_checked)
        } else {
            binder.feedbackItemCb.setImageResource(R.drawable.ic_cds_checkbox_empty)
        }

        // The item is changed in place and its icon updated directly, without notify calls, and
        // then the full list is reported rather than just the tapped item.
        holder.itemView.setOnClickListener {
            list[position].isSelected = !list[position].isSelected
            if (list[position].isSelected) {
                binder.feedbackItemCb.setImageResource(R.drawable.ic_cds_checkbox_checked)
            } else {
                binder.feedbackItemCb.setImageResource(R.drawable.ic_cds_checkbox_empty)
            }

            onItemSelected.invoke(list)
        }
    }

    class ViewHolder(val binding: ViewFeedbackListOrderItemBinding) : RecyclerView.ViewHolder(binding.root)
}
