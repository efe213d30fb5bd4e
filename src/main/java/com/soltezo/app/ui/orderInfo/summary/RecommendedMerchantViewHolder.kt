/*
 * Holds a recommended merchant row's binding and exposes it so the adapter can reach the row's
 * root view.
 */
package com.soltezo.app.ui.orderInfo.summary

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewHolderRecommendedMerchantBinding

class RecommendedMerchantViewHolder(val binding: ViewHolderRecommendedMerchantBinding) :
    RecyclerView.ViewHolder(binding.root)
