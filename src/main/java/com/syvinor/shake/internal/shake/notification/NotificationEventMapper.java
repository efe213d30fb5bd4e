package com.syvinor.shake.internal.shake.notification;

import com.syvinor.shake.internal.domain.models.NotificationEvent;
import com.syvinor.shake.internal.domain.models.NotificationEventResource;

public class NotificationEventMapper {
    public NotificationEventResource map(NotificationEvent notificationEvent) {
        NotificationEventResource resource = new NotificationEventResource();
        resource.setTitle(notificationEvent.getTitle() != null ? notificationEvent.getTitle() : "");
        resource.setDescription(notificationEvent.getDescription() != null ? notificationEvent.getDescription() : "");
        return resource;
    }
}
