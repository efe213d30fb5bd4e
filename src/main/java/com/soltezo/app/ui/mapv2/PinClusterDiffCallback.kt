/*
 * Tells ListAdapter that clusters with equal ids are the same row. The row is redrawn unless the
 * whole Cluster objects are equal.
 */
package com.soltezo.app.ui.mapv2

import androidx.recyclerview.widget.DiffUtil
import com.soltezo.app.ui.map.pinproviders.model.Cluster

class PinClusterDiffCallback : DiffUtil.ItemCallback<Cluster>() {
    override fun areItemsTheSame(oldItem: Cluster, newItem: Cluster): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Cluster, newItem: Cluster): Boolean =
        oldItem == newItem
}
