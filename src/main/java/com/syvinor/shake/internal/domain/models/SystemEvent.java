package com.syvinor.shake.internal.domain.models;

public class SystemEvent extends ActivityHistoryEvent {
    private String state = "";

    public EventType getActivityHistoryEventType() { return EventType.SYSTEM; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
}
