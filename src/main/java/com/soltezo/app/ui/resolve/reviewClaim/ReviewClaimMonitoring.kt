package com.soltezo.app.ui.resolve.reviewClaim

import com.soltezo.app.api.tracker.EventManager

/**
 * Holds only the tracker that the view model uses for its events.
 */
class ReviewClaimMonitoring(
    val eventManager: EventManager
)
