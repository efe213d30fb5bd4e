/*
 * Starts the given service in the foreground with notification id 23 and the media projection
 * service type, the same call the recording service makes from Android Q on.
 */
package com.syvinor.shake.internal.shake.recording;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final /* synthetic */ class ScreenRecordingService$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void startForegroundCompat(Service service, Notification notification) {
        service.startForeground(23, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
}
