package com.syvinor.shake.internal.domain.models;

public class NotificationEventResource extends ActivityHistoryEvent {
    private String title = "";
    private String description = "";

    public EventType getActivityHistoryEventType() { return EventType.NOTIFICATION; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
