/*
 * Declares the snooze tap tracking contract; implementers also supply EventTracker's eventManager.
 */
package com.soltezo.app.ui.orderInfo.snooze

import com.soltezo.app.ui.orderInfo.summary.SnoozeParamsModel
import commons.EventTracker

interface TrackSnoozeMonitoring : EventTracker {
    fun onSnoozeUnsnoozeClicked(model: SnoozeParamsModel?)
}
