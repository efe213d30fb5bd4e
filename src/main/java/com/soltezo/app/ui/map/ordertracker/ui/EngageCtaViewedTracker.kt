package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.EngageParentView

/**
 * Tracks the engage CTA being shown in the drawer. Fires at most once per VM per
 * distinct `viewKey`.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class EngageCtaViewedTracker(private val model: OrderTrackingBottomSheetViewModel) {
    operator fun invoke(id: String, viewKey: String) {
        // Deduplication is by viewKey, not id, so one id can be tracked under several keys.
        if (model.engageViewedIds.contains(viewKey)) return
        // The key is marked before tracking, so a failed track call is not retried.
        model.engageViewedIds.add(viewKey)
        model.engageMonitoring.trackEngageCTAViewed(
            EngageParentView.MAP_DRAWER,
            id,
        )
    }
}
