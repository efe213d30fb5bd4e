/*
 * Shows merchant store tags, diffing list updates with DiscoverMerchantTagDiffCallback, and sends
 * a tag-viewed analytics event whenever a row is bound. A click is turned into that row's current
 * adapter position and passed to onClick, so the caller looks the tag up itself.
 */
package com.soltezo.app.ui.discover.merchant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.analytics.events.MerchantTagViewedFromValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.DiscoverMerchantStoreTag
import com.soltezo.app.databinding.DiscoverMerchantTagItemBinding

class MerchantStoreTagAdapter(
    private val eventManager: EventManager,
    private val onClick: (Int) -> Unit
) : ListAdapter<DiscoverMerchantStoreTag, MerchantStoreTagViewHolder>(
    DiscoverMerchantTagDiffCallback()
) {
    override fun onBindViewHolder(holder: MerchantStoreTagViewHolder, position: Int) {
        // Runs on every bind, so a tag scrolled back into view or rebound after an update is
        // tracked again; a null name is sent as an empty string.
        eventManager.track(TrackEvent.MerchantTagViewed(getItem(position).name.orEmpty(), MerchantTagViewedFromValues.MERCHANT_PAGE))
        // The position is read when the click happens, not taken from position, so it stays right
        // after moves; clicks on a row being removed (NO_POSITION) are dropped.
        holder.bind(item = getItem(position), onClick = { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick) })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MerchantStoreTagViewHolder {
        val binding = DiscoverMerchantTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MerchantStoreTagViewHolder(binding = binding)
    }
}
