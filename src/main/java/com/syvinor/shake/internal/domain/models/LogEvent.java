package com.syvinor.shake.internal.domain.models;

public class LogEvent extends ActivityHistoryEvent {
    private String level = "";
    private String message = "";

    public EventType getActivityHistoryEventType() { return EventType.LOG; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
