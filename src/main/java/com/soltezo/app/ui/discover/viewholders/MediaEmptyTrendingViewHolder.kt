/*
 * Shows a media item in the empty-trending layout by passing the item, the page settings and a
 * brand flag into data binding, so the layout decides what to draw. Instances come only from
 * from(), which inflates the layout, and bind() then runs for each item shown.
 */
package com.soltezo.app.ui.discover.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.soltezo.app.R
import com.soltezo.app.databinding.DiscoverEmptyTrendingItemBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class MediaEmptyTrendingViewHolder private constructor(private val binding: DiscoverEmptyTrendingItemBinding,
                                                       private val forBrand: Boolean) : DiscoverItemViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, forBrand: Boolean): MediaEmptyTrendingViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false, so parent only supplies layout params and attaching the view
            // is left to the caller.
            val binding = DataBindingUtil.inflate<DiscoverEmptyTrendingItemBinding>(layoutInflater,
                R.layout.discover_empty_trending_item, parent, false)
            return MediaEmptyTrendingViewHolder(binding, forBrand)
        }
    }

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        val media = item as DiscoverMediaItemV2
        binding.media = media
        binding.pageSettings = pageSettings
        binding.forBrand = forBrand
        binding.executePendingBindings()
    }
}
