/*
 * Reports each popover record to the host fragment's view model as shown.
 */
package com.soltezo.app.ui.discover.feed.presentation

import com.soltezo.app.database.model.PopoverRecord

class PopoverShownHandler(private val hostFragment: DiscoverFeedFragment) : Function1<PopoverRecord, Unit> {
    public override fun invoke(popoverRecord: PopoverRecord) {
        hostFragment.viewModel.recordPopOverShown(popoverRecord)
    }
}
