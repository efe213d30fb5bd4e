/*
 * Puts one merchant's logo URL and name into the layout's binding variables and makes the whole
 * row clickable, reporting that merchant's ID to the callback.
 */
package com.soltezo.app.ui.discover.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.SinglePlayerCollectionMerchantViewHolderBinding

class SinglePlayerCollectionMerchantViewHolder(
    val binding : SinglePlayerCollectionMerchantViewHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(merchantDisplayInfo: SinglePlayerCollectionMerchantDisplayInfo, callback : (merchantID : String) -> Unit) {
        binding.merchantLogoUrl = merchantDisplayInfo.iconUrl
        binding.merchantName = merchantDisplayInfo.merchantName

        // Each bind replaces the listener, so a recycled row reports its current merchant.
        binding.root.setOnClickListener {
            callback.invoke(merchantDisplayInfo.merchantID)
        }
    }
}
