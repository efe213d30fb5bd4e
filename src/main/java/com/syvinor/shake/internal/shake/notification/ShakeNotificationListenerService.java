/*
 * Watches posted status bar notifications and forwards only those from this app's own package to
 * the notification event dispatcher, as events built from the id, title and text. Nothing is
 * forwarded while the feature flag provider is missing or its listener flag is off. Removals are
 * passed to the base class and not tracked.
 */
package com.syvinor.shake.internal.shake.notification;

import android.app.Notification;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.syvinor.shake.internal.FeatureFlagProvider;
import com.syvinor.shake.internal.ServiceRegistry;
import com.syvinor.shake.internal.domain.models.NotificationEvent;

public class ShakeNotificationListenerService extends NotificationListenerService {

    private boolean isShakeEnabled() {
        FeatureFlagProvider settings = ServiceRegistry.getFeatureFlagProvider();
        // A missing provider counts as disabled, so notifications posted before the registry is
        // set up are ignored.
        return settings != null && settings.isNotificationListenerEnabled();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!isShakeEnabled()) {
            return;
        }
        BaseBundle extras = sbn.getNotification().extras;
        int id = sbn.getId();
        // Bundle.getString returns null when the key is absent or the value is not a String, so
        // the event's title and text may be null.
        String title = extras.getString(Notification.EXTRA_TITLE);
        String text = extras.getString(Notification.EXTRA_TEXT);

        // The package is compared only after title and text are read. A notification from another
        // app is then dropped, and so is one posted while no dispatcher is registered.
        boolean isOwnNotification = getApplicationContext().getPackageName().equals(sbn.getPackageName());
        if (isOwnNotification) {
            NotificationEventDispatcher eventDispatcher = ServiceRegistry.getNotificationEventDispatcher();
            if (eventDispatcher != null) {
                eventDispatcher.processEvent(new NotificationEvent(String.valueOf(id), title, text));
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

}
