/*
 * Shows a list that mixes issue item rows and divider rows, picking a row layout by which
 * EditQuantityItemModel subtype sits at each position. getItemViewType maps each subtype to an
 * int, onCreateViewHolder inflates the matching binding from that int, and onBindViewHolder pushes
 * the model into item rows.
 */
package com.soltezo.app.ui.resolve.editQuantity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewMerchantStoreOrderDividerBinding
import com.soltezo.app.databinding.ViewResolveCenterEditQuantityItemBinding
import com.soltezo.app.ui.resolve.EditQuantityItemModel
import com.soltezo.app.ui.resolve.EditQuantityItemObject

class ResolveEditQuantityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not refresh the view by itself, so the caller must call a notify
     * method after assigning it.
     */
    var models: List<EditQuantityItemModel> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it covers every subtype: IssueItem maps to 0 and
        // IssueItemDivider maps to 1.
        return when (models[position]) {
            is EditQuantityItemModel.IssueItem -> 0
            is EditQuantityItemModel.IssueItemDivider -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets a divider holder.
        return if(viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewResolveCenterEditQuantityItemBinding.inflate(inflater, parent, false)
            EdiQuantityViewHolder.ItemViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewMerchantStoreOrderDividerBinding.inflate(inflater, parent, false)
            EdiQuantityViewHolder.SeparatorViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds for every holder made in onCreateViewHolder, since both branches create
        // an EdiQuantityViewHolder subtype.
        val holder = (holder as EdiQuantityViewHolder)
        val model = models[position]

        when(holder) {
            is EdiQuantityViewHolder.ItemViewHolder -> {
                // This throws ClassCastException if the model at an item position is not an
                // EditQuantityItemObject.
                holder.binding.model = model as EditQuantityItemObject
                holder.binding.executePendingBindings()
            }
            is EdiQuantityViewHolder.SeparatorViewHolder -> {
                // Divider rows carry no model, so only the pending layout bindings are applied.
                holder.binding.executePendingBindings()
            }
        }
    }
}
