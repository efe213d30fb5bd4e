/*
 * Bundles an injected EventManager with a mutable nav-away flag and a tap counter starting at
 * zero.
 */
package com.soltezo.app.ui.orderSearch

import javax.inject.Inject
import com.soltezo.app.api.tracker.EventManager

class OrderSearchMonitoring @Inject constructor(val eventManager: EventManager) {
    var hasFiredNavAway: Boolean = false
    var showMoreButtonTapCounter: Int = 0
}
