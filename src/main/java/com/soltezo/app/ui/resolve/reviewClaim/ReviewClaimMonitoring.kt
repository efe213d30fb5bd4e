/*
 * Wraps an injected EventManager so the review-claim view model can reach the tracker.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class ReviewClaimMonitoring @Inject constructor(
    val eventManager: EventManager
)
