/*
 * Close handler for a discover popover. It logs an analytics close tap, records the popover as
 * viewed with a false flag when the item has an id, and dismisses the dialog.
 */
package com.soltezo.app.util

import android.app.AlertDialog
import android.view.View
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.PopoverRecord
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class PopoverCloseClickListener(
    private val eventManager: EventManager,
    private val item: DiscoverMediaItemV2,
    private val dialog: AlertDialog,
    private val settings: DiscoverPageSettings
) : View.OnClickListener {
    override fun onClick(view: View) {
        val trackEvent = TrackEvent.Tapped(TappedAction.DISCOVER_POPOVER_CLOSE, null)
        eventManager.track(trackEvent)
        // With no id or no recorder, nothing is recorded, but the dialog still closes.
        item.id?.let { settings.recordPopoverViewed?.invoke(PopoverRecord(it, false)) }
        dialog.dismiss()
    }
}
