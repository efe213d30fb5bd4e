/*
 * Sealed view holder hierarchy for the edit-quantity list, where one subtype wraps an item row
 * binding and the other a divider binding, so a `when` over a holder can cover both cases
 * exhaustively.
 */
package com.soltezo.app.ui.resolve.editQuantity

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.databinding.ViewMerchantStoreOrderDividerBinding
import com.soltezo.app.databinding.ViewResolveCenterEditQuantityItemBinding

sealed class EdiQuantityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class ItemViewHolder(val binding: ViewResolveCenterEditQuantityItemBinding) : EdiQuantityViewHolder(binding.root)
    class SeparatorViewHolder(val binding: ViewMerchantStoreOrderDividerBinding) : EdiQuantityViewHolder(binding.root)
}
