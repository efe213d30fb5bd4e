/*
 * Sealed base for the merchant and order info holders; its one subclass exposes the select-item
 * binding so the adapter can set its variables.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewResolveMerchantStoreSelectItemBinding

sealed class ResolveMerchantAndOrderInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class ItemViewHolder(val binding: ViewResolveMerchantStoreSelectItemBinding) :
        ResolveMerchantAndOrderInfoViewHolder(binding.root)
}
