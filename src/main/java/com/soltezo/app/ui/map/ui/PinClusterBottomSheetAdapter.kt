/*
 * Binds each Cluster to a row that shows its logo and name. On a tap, the row first runs the
 * callback given by the owner and then the cluster's own onClick with its id.
 * PinClusterDiffCallback decides which rows change when a new list is submitted.
 */
package com.soltezo.app.ui.map.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.FragmentPinClusterItemBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.ui.map.domain.Cluster

class PinClusterBottomSheetAdapter(private val onItemClick: () -> Unit) :
    ListAdapter<Cluster, PinClusterBottomSheetAdapter.PinClusterViewHolder>(PinClusterDiffCallback()) {

    class PinClusterViewHolder(val binding: FragmentPinClusterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinClusterViewHolder {
        return PinClusterViewHolder(
            FragmentPinClusterItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PinClusterViewHolder, position: Int) {
        // The position is the one RecyclerView is binding now, so getItem returns the cluster for
        // this row.
        getItem(position).let { cluster ->
            holder.binding.merchantLogoIv.glide(cluster.image)
            holder.binding.textviewMerchantName.text = cluster.name
            // The listener is replaced on every bind, so a recycled row always acts on the cluster
            // it currently shows.
            holder.binding.root.setOnClickListener {
                // Runs before cluster.onClick, so in the bottom sheet the back stack is popped
                // before the cluster's handler runs.
                onItemClick()
                cluster.onClick(cluster.id)
            }
        }
    }
}
