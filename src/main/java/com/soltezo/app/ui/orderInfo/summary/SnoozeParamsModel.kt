package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TrackSnoozeLocation
import com.soltezo.app.ui.orderInfo.summary.model.SnoozableOrderInfo

data class SnoozeParamsModel(
    val orderInfo: SnoozableOrderInfo,
    val isSnoozed: Boolean?,
    val trackSnoozeLocation: TrackSnoozeLocation?,
)
