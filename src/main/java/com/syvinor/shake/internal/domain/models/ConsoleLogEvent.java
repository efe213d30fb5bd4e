package com.syvinor.shake.internal.domain.models;

public class ConsoleLogEvent extends ActivityHistoryEvent {
    private String message = "";

    public EventType getActivityHistoryEventType() { return EventType.CONSOLE_LOG; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
