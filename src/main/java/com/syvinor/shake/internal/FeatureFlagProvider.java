package com.syvinor.shake.internal;

/**
 * The SDK's switches; start() of the public Shake class turns Shake on.
 */
public class FeatureFlagProvider {
    private boolean shakeEnabled = true;
    private boolean blocked;
    private boolean screenRecordingEnabled;
    private boolean autoVideoRecordingEnabled;
    private boolean consoleLogEnabled;
    private boolean enableEmailField = true;
    private boolean enableInspectScreen = true;
    private boolean feedbackTypeEnabled;
    private boolean eventRecordingEnabled;
    private boolean notificationEventsEnabled = true;
    private boolean notificationListenerEnabled = true;
    private boolean recordNowActive;
    private boolean recordingPaused;
    private boolean crashDialogEnabled = true;
    private boolean activityHistoryEnabled = true;
    private String emailField = "";

    public boolean isShakeEnabled() { return shakeEnabled; }
    public void setShakeEnabled(boolean value) { shakeEnabled = value; }
    public boolean isEnabled() { return shakeEnabled; }
    public boolean isBlocked() { return blocked; }
    public boolean isScreenRecordingEnabled() { return screenRecordingEnabled; }
    public boolean isAutoVideoRecordingEnabled() { return autoVideoRecordingEnabled; }
    public boolean isConsoleLogEnabled() { return consoleLogEnabled; }
    public boolean isEnableEmailField() { return enableEmailField; }
    public boolean isEnableInspectScreen() { return enableInspectScreen; }
    public boolean isFeedbackTypeEnabled() { return feedbackTypeEnabled; }
    public boolean isEventRecordingEnabled() { return eventRecordingEnabled; }
    public boolean isNotificationEventsEnabled() { return notificationEventsEnabled; }
    public boolean isNotificationListenerEnabled() { return notificationListenerEnabled; }
    public boolean isRecordNowActive() { return recordNowActive; }
    public boolean isRecordingPaused() { return recordingPaused; }
    public boolean shouldShowCrashDialog() { return crashDialogEnabled; }
    public boolean isActivityHistoryEnabled() { return activityHistoryEnabled; }
    public String getEmailField() { return emailField; }
}
