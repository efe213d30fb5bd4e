/*
 * Combines feedback and snooze tracking, so one implementer serves both monitoring roles.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.ui.orderInfo.snooze.TrackSnoozeMonitoring

interface OrderInfoSharedViewMonitoring :
    FeedbackMonitoring, TrackSnoozeMonitoring
