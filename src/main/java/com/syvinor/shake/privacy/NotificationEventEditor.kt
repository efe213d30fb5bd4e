package com.syvinor.shake.privacy

import com.syvinor.shake.internal.domain.models.NotificationEvent

class NotificationEventEditor(private val notificationEvent: NotificationEvent) {
    fun build(): NotificationEvent = notificationEvent
}

fun interface NotificationEventsFilter {
    fun filter(notificationEvent: NotificationEventEditor): NotificationEventEditor?
}
