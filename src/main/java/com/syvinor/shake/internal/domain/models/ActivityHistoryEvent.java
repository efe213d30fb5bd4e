package com.syvinor.shake.internal.domain.models;

import java.io.Serializable;

public abstract class ActivityHistoryEvent implements Comparable<ActivityHistoryEvent>, Serializable {
    public enum EventType { NOTIFICATION, LOG, SYSTEM, NETWORK_REQUEST, VIEW_CONTROLLER_HISTORY, TOUCH, CONSOLE_LOG }

    private String timestamp = "";

    public abstract EventType getActivityHistoryEventType();

    public String getTimestamp() { return timestamp; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public String format() { return timestamp + " " + getActivityHistoryEventType() + " " + new com.google.gson.Gson().toJson(this); }

    @Override
    public int compareTo(ActivityHistoryEvent other) {
        return String.valueOf(timestamp).compareTo(String.valueOf(other.timestamp));
    }
}
