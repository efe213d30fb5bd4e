/*
 * Feeds each non-null page of paged discover items into the paged adapter.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.ui.discover.DiscoverItemsV2PagedAdapter

class ForYouContainerDataHandler(
    private val forYouContainerItemsAdapter: DiscoverItemsV2PagedAdapter,
    private val hostFragment: DiscoverFeedFragment
) : Function1<PagingData<DiscoverItemV2>?, Unit> {
    public override fun invoke(value: PagingData<DiscoverItemV2>?) {
        if (value != null) {
            // Submitting against the view lifecycle ties the paging collection to the fragment's
            // view, so it stops when that view is destroyed.
            val viewLifecycleOwner: LifecycleOwner = hostFragment.viewLifecycleOwner
            forYouContainerItemsAdapter.submitData(viewLifecycleOwner.lifecycle, value)
        }
    }
}
