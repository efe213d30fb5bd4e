/*
 * Declares the closed set of row holders for the tracking list. Each holder wraps one generated
 * binding and hands its root view to RecyclerView.ViewHolder, so the adapter can reach typed views
 * later.
 */
package com.soltezo.app.ui.map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewComposeTrackingItemBinding
import com.soltezo.app.databinding.ViewTrackingItemOrderHistoryButtonBinding
import com.soltezo.app.databinding.ViewTrackinAmazonItemBinding

/**
 * Sealed, so the adapter's when blocks can branch on every holder subclass by type.
 */
sealed class TrackingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class DrawerAmazonViewHolder(
        val binding: ViewTrackinAmazonItemBinding
    ) : TrackingItemViewHolder(binding.root)

    class ComposeShipmentViewHolder(
        val binding: ViewComposeTrackingItemBinding
    ) : TrackingItemViewHolder(binding.root)

    class OrderHistoryButtonViewHolder(
        val binding: ViewTrackingItemOrderHistoryButtonBinding,
    ) : TrackingItemViewHolder(
        binding.root
    )

}
