package com.syvinor.shake.internal.domain.models;

public class ActivityEvent extends ActivityHistoryEvent {
    private String activity = "";
    private String method = "";

    public EventType getActivityHistoryEventType() { return EventType.VIEW_CONTROLLER_HISTORY; }
    public String getActivity() { return activity; }
    public void setActivity(String activity) { this.activity = activity; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
}
