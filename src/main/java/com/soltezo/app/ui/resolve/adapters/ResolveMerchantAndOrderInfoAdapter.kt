/*
 * Shows merchant and order info rows by binding each ItemModel into a selectable item layout. Only
 * ItemViewHolder is ever created, and each bind sets the model and the window-closed flag.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewResolveMerchantStoreSelectItemBinding
import com.soltezo.app.ui.resolve.ResolveMerchantAndOrderInfoViewModel

class ResolveMerchantAndOrderInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var models: List<ResolveMerchantAndOrderInfoViewModel.ItemModel> = emptyList()

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ResolveMerchantAndOrderInfoViewHolder
        val model = models[position]
        // ItemViewHolder is the only subclass, so every holder takes this branch.
        when (viewHolder) {
            is ResolveMerchantAndOrderInfoViewHolder.ItemViewHolder -> {
                // A model that is not Item throws ClassCastException; after the cast, model is
                // smart-cast for the assignment below.
                model as ResolveMerchantAndOrderInfoViewModel.ItemModel.Item
                viewHolder.binding.apply {
                    this.model = model
                    // This list always binds rows in their window-closed state.
                    isFromWindowClosed = true

                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewResolveMerchantStoreSelectItemBinding.inflate(
            inflater,
            parent,
            false,
        )
        // viewType is ignored, so only one kind of holder exists.
        return ResolveMerchantAndOrderInfoViewHolder.ItemViewHolder(binding)
    }
}
