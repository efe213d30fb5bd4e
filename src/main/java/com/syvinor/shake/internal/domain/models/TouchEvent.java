package com.syvinor.shake.internal.domain.models;

public class TouchEvent extends ActivityHistoryEvent {
    public enum PropertyType { TEXT, ID, CLASS, STATE }

    private String className = "";
    private String property = "";
    private PropertyType propertyType = PropertyType.TEXT;
    private String touchType = "";

    public EventType getActivityHistoryEventType() { return EventType.TOUCH; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getProperty() { return property; }
    public void setProperty(String property) { this.property = property; }
    public PropertyType getPropertyType() { return propertyType; }
    public void setPropertyType(PropertyType propertyType) { this.propertyType = propertyType; }
    public String getTouchType() { return touchType; }
    public void setTouchType(String touchType) { this.touchType = touchType; }
}
