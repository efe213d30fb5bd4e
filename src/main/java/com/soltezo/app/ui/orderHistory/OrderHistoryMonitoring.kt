package com.soltezo.app.ui.orderHistory

import com.soltezo.app.api.tracker.EventManager

interface OrderHistoryMonitoring {
    val eventManager: EventManager
}
