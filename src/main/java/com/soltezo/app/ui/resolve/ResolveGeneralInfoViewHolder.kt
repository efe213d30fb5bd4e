/*
 * Defines the row holders for the general-info list, each wrapping one view binding and handing
 * its root view to RecyclerView. Because the parent class is sealed, an adapter can branch over
 * the holder types with a `when`.
 */
package com.soltezo.app.ui.resolve

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.databinding.ViewMerchantStoreOrderDividerBinding
import com.soltezo.app.databinding.ViewResolveGeneralInfoItemBinding
import com.soltezo.app.databinding.ViewResolveGeneralInfoWelcomeBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreTitleAndSubtitleBinding

/**
 * Subclasses keep their binding public so the adapter can fill views directly, with no
 * findViewById lookups.
 */
sealed class ResolveGeneralInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class TitleViewHolder(val binding: ViewResolveMerchantStoreTitleAndSubtitleBinding) : ResolveGeneralInfoViewHolder(binding.root)
    class ItemViewHolder(val binding: ViewResolveGeneralInfoItemBinding) : ResolveGeneralInfoViewHolder(binding.root)
    class OrderDividerViewHolder(val binding: ViewMerchantStoreOrderDividerBinding) : ResolveGeneralInfoViewHolder(binding.root)
    class WelcomeViewHolder(val binding: ViewResolveGeneralInfoWelcomeBinding) : ResolveGeneralInfoViewHolder(binding.root)
}
