/*
 * Binds the custom search box so that a tap sends a navigation/search action to the page's action
 * handler.
 */
package com.soltezo.app.ui.discover.viewholders

import com.soltezo.app.databinding.DiscoverCustomSearchBinding
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType

class CustomSearchViewHolder(
    val binding: DiscoverCustomSearchBinding
) : DiscoverItemViewHolder(binding.root) {
    /**
     * Built once per holder and reused for every tap.
     */
    val searchAction = DiscoverActionV2(DiscoverActionType.NAVIGATION, DiscoverActionSubtype.SEARCH)

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        binding.apply {
            this.pageSettings = pageSettings
            // The listener is set again on each bind, so it always calls the handler of the latest
            // pageSettings; if actionHandlerV2 is null the tap does nothing.
            searchBox.setOnClickListener {
                pageSettings.actionHandlerV2?.invoke(searchAction)
            }
            binding.executePendingBindings()
        }
    }
}
