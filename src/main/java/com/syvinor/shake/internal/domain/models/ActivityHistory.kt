package com.syvinor.shake.internal.domain.models

import java.io.Serializable

class ActivityHistory(
    val touchEvents: ArrayList<TouchEvent> = ArrayList(),
    val networkRequests: ArrayList<NetworkRequest> = ArrayList(),
    val systemEvents: ArrayList<SystemEvent> = ArrayList(),
    val activityEvents: ArrayList<ActivityEvent> = ArrayList(),
    val notificationEvents: ArrayList<NotificationEventResource> = ArrayList(),
    val logEvents: ArrayList<LogEvent> = ArrayList(),
    val consoleLogEvents: ArrayList<ConsoleLogEvent> = ArrayList()
) : Serializable {
    fun addTouchEvent(touchEvent: TouchEvent) {
        touchEvents.add(touchEvent)
    }
}
