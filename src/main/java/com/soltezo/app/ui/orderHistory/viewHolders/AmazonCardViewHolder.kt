/*
 * Keeps an Amazon status card binding so an adapter can reach its views.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.CardViewAmazonStatusBinding

class AmazonCardViewHolder(val binding: CardViewAmazonStatusBinding) :
    RecyclerView.ViewHolder(binding.root)
