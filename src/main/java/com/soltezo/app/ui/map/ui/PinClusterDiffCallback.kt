/*
 * Tells ListAdapter how to diff Cluster lists. Rows match by id, and a matched row is rebound only
 * when the two clusters are unequal by equals.
 */
package com.soltezo.app.ui.map.ui

import androidx.recyclerview.widget.DiffUtil
import com.soltezo.app.ui.map.domain.Cluster

class PinClusterDiffCallback : DiffUtil.ItemCallback<Cluster>() {
    override fun areItemsTheSame(oldItem: Cluster, newItem: Cluster): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Cluster, newItem: Cluster): Boolean = oldItem == newItem
}
