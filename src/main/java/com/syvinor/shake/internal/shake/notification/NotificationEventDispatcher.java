/*
 * Gates and stores notification events. processEvent passes an event through the privacy filter
 * and hands the result to storeEvent. When notification events are enabled, storeEvent optionally
 * records the event, then maps, timestamps and inserts it into the repository on the executor.
 * Reading stored events goes straight to the repository on the caller's thread.
 */
package com.syvinor.shake.internal.shake.notification;

import com.syvinor.shake.internal.Clock;
import com.syvinor.shake.internal.EventRecorder;
import com.syvinor.shake.internal.FeatureFlagProvider;
import com.syvinor.shake.internal.NotificationRepository;
import com.syvinor.shake.internal.PrivacyManager;
import com.syvinor.shake.internal.domain.models.NotificationEvent;
import com.syvinor.shake.internal.domain.models.NotificationEventResource;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class NotificationEventDispatcher {

    private final NotificationEventMapper mapper;

    private final Clock clock;

    private final NotificationRepository repository;

    private final ExecutorService executor;

    private final FeatureFlagProvider settings;

    private final PrivacyManager filter;

    private final EventRecorder recorder;

    public NotificationEventDispatcher(NotificationRepository repository, Clock clock,
                                       FeatureFlagProvider settings, PrivacyManager notificationEventFilter,
                                       ExecutorService executor, EventRecorder recorder,
                                       NotificationEventMapper mapper) {
        this.repository = repository;
        this.clock = clock;
        this.settings = settings;
        this.filter = notificationEventFilter;
        this.executor = executor;
        this.recorder = recorder;
        this.mapper = mapper;
    }

    public List<NotificationEventResource> getNotificationEvents() {
        return repository.getNotificationEvents();
    }

    /**
     * storeEvent can also be called directly, which skips the privacy filter. It repeats the null
     * and enabled checks itself.
     */
    public void storeEvent(NotificationEvent notificationEvent) {
        if (notificationEvent == null) {
            return;
        }

        if (!settings.isNotificationEventsEnabled()) {
            return;
        }

        // Recording runs synchronously on the caller's thread before the insert is queued, and it
        // does not depend on whether the insert later succeeds.
        if (settings.isEventRecordingEnabled()) {
            recorder.recordNotificationEvent(notificationEvent);
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                NotificationEventResource notificationEventResource = mapper.map(notificationEvent);
                // The timestamp is taken when the task runs on the executor, not when storeEvent
                // was called, so an event that waits in the queue gets the later time.
                notificationEventResource.setTimestamp(clock.getTimestamp());
                repository.insertNotificationEvent(notificationEventResource);
            }
        });
    }

    public void processEvent(NotificationEvent notificationEvent) {
        if (notificationEvent == null) {
            return;
        }
        if (!settings.isNotificationEventsEnabled()) {
            return;
        }

        // A null result from the filter drops the event. Otherwise the filtered event, not the one
        // passed in, is what gets stored.
        NotificationEvent filtered = filter.filterNotificationEvent(notificationEvent);
        if (filtered != null) {
            storeEvent(filtered);
        }
    }

}
