/*
 * A recycler adapter that shows each Cluster as a row, with its image loaded through glide and its
 * name as text. It diffs new lists with PinClusterDiffCallback.
 */
package com.soltezo.app.ui.mapv2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.FragmentPinClusterItemBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.ui.map.pinproviders.model.Cluster

class PinClusterBottomSheetAdapter(
  private val onItemClick: () -> Unit,
) : ListAdapter<Cluster, PinClusterBottomSheetAdapter.PinClusterViewHolder>(
  PinClusterDiffCallback()
) {
  override fun onBindViewHolder(holder: PinClusterViewHolder, position: Int) {
    val item = getItem(position)
    with(holder.binding) {
      merchantLogoIv.glide(item.image)

      textviewMerchantName.text = item.name
      // The listener is set again on every bind, so a recycled view always acts on its current
      // item. A tap runs the adapter-wide callback, then the item's onClick with its id.
      root.setOnClickListener {
        onItemClick()
        item.onClick.invoke(item.id)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    PinClusterViewHolder(
      FragmentPinClusterItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )

  class PinClusterViewHolder(val binding: FragmentPinClusterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
