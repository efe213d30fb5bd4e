/*
 * Restarts screen recording when the user comes back to the app. On going to background it
 * remembers whether the recording service was running and clears the controller callback, which
 * stops a running service. On each qualifying activity resume it restarts continuous recording, or
 * restarts record-now recording if that was running before the app went to background.
 */
package com.syvinor.shake.internal.shake.recording;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.syvinor.shake.internal.FeatureFlagProvider;
import com.syvinor.shake.internal.helpers.ActivityCallbacks;
import com.syvinor.shake.internal.helpers.AppStateListener;
import com.syvinor.shake.internal.helpers.BackgroundObserver;
import com.syvinor.shake.internal.utils.ComponentUtils;

public class RecordingActivityCallbacks extends ActivityCallbacks implements AppStateListener {

    private final Application application;
    private final RecordingController controller;
    private final FeatureFlagProvider settings;
    private final BackgroundObserver backgroundObserver;

    private boolean wasRecording = false;

    public RecordingActivityCallbacks(Application application, RecordingController controller,
                                      FeatureFlagProvider settings, BackgroundObserver backgroundObserver) {
        this.application = application;
        this.controller = controller;
        this.settings = settings;
        this.backgroundObserver = backgroundObserver;
    }

    @Override
    public void onAppBackground() {
        // This is read before setCallback(null), because that call stops the service and the state
        // would be lost.
        wasRecording = controller.isServiceRunning();
        controller.setCallback(null);
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        if (!ComponentUtils.shouldTriggerActivity(activity)) {
            return;
        }
        // Continuous recording resumes whenever nothing runs and neither record-now nor pause is
        // set. Passing false keeps earlier segments in its directory.
        if (!controller.isServiceRunning() && !settings.isRecordNowActive() && !settings.isRecordingPaused()) {
            controller.resumeRecording(false);
        }
        // This and the branch above exclude each other through isRecordNowActive. Record-now
        // restarts only if it was running at the last background, and false keeps older recordings
        // to be appended.
        if (wasRecording && !controller.isServiceRunning() && settings.isRecordNowActive() && !settings.isRecordingPaused()) {
            controller.startRecordingNow(false);

        }
        // Cleared on every qualifying resume, so a later resume with no new background in between
        // does not restart record-now.
        wasRecording = false;
    }

    /**
     * Connects both event sources: activity callbacks for resumes and the background observer for
     * app state.
     */
    public void register() {
        application.registerActivityLifecycleCallbacks(this);
        backgroundObserver.setListener(this);
        backgroundObserver.registerObserver();
    }

}
