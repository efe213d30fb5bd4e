package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.NotificationEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the notification events the app received, for the activity history. */
class EventRecorder {
    val notificationEvents = CopyOnWriteArrayList<NotificationEvent>()

    fun recordNotificationEvent(event: NotificationEvent) {
        notificationEvents.add(event)
    }
}
