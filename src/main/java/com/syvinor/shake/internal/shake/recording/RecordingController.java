/*
 * Decides when to start the screen recording service, with which projection grant and into which
 * directory, and passes the finished video path to a one-shot callback. Continuous recording uses
 * the primary grant and the temp directory, and asks for permission only if the grant was never
 * requested. Record-now uses the main directory, tries the primary grant and then the fallback,
 * and asks for permission when neither is granted. Setting a callback ends recording: it stops a
 * running service, or completes at once with a null path if none runs.
 */
package com.syvinor.shake.internal.shake.recording;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.syvinor.shake.internal.ActiveChatSession;
import com.syvinor.shake.internal.FeatureFlagProvider;
import com.syvinor.shake.internal.utils.ComponentUtils;
import com.syvinor.shake.internal.utils.Logger2;
import com.syvinor.shake.ui.permissions.RequestPermissionActivity;

public class RecordingController {

    private final Context context;
    private final FeatureFlagProvider settings;
    private final RecordingDirectory directory;
    private final RecordingDirectory tempDirectory;
    private final ProjectionGrant fallbackProjection;
    private final ProjectionGrant primaryProjection;
    /**
     * Receives exactly one completion and is then cleared. Between setCallback and completion it
     * belongs to the current recording.
     */
    private RecordingCallback callback;

    public RecordingController(Context context, FeatureFlagProvider settings, RecordingDirectory directory,
                               RecordingDirectory tempDirectory, ProjectionGrant fallbackProjection,
                               ProjectionGrant primaryProjection) {
        this.context = context;
        this.settings = settings;
        this.directory = directory;
        this.tempDirectory = tempDirectory;
        this.fallbackProjection = fallbackProjection;
        this.primaryProjection = primaryProjection;
    }

    public void resumeRecording(boolean emptyDirectory) {
        // Without the auto video flag and an active chat session the call does nothing, not even
        // clearing the directory.
        if (!settings.isAutoVideoRecordingEnabled() || !ActiveChatSession.isActive()) {
            return;
        }

        if (emptyDirectory) {
            tempDirectory.clearDirectory();
        }

        // A grant that was requested but not given is not asked for again here, and the call then
        // starts nothing.
        if (!primaryProjection.wasRequested()) {
            requestPermission(0);
        } else if (primaryProjection.isGranted()) {
            startService(primaryProjection, tempDirectory);
        }
    }

    public void startRecordingNow(boolean emptyDirectory) {
        // if empty directory, old recordings will not be appended
        if (emptyDirectory) {
            directory.clearDirectory();
        }

        if (primaryProjection.isGranted()) {
            startService(primaryProjection, directory);
        } else if (fallbackProjection.isGranted()) {
            startService(fallbackProjection, directory);
        } else {
            requestPermission(1);
        }
    }

    public boolean isServiceRunning() {
        return ComponentUtils.isServiceRunning(context, ScreenRecordingService.class);
    }

    private void startService(ProjectionGrant projection, RecordingDirectory directory) {
        // Returns early while a service runs, so a second start does not replace the running grant
        // or directory.
        if (isServiceRunning()) return;
        try {
            Intent serviceIntent = new Intent(context, ScreenRecordingService.class);
            serviceIntent.putExtra("EXTRA_RESULT_CODE", projection.getResultCode());
            serviceIntent.putExtra("EXTRA_DATA", projection.getData());
            // RecordingDirectory is Serializable so it can travel in the intent. The service reads
            // it back under the same key.
            serviceIntent.putExtra("EXTRA_DIRECTORY", directory);
            // Failures are only logged, so the caller gets no sign that recording did not start.
            context.startForegroundService(serviceIntent);
        } catch (Exception ex) {
            Logger2.logDebugWithError("Failed to start screen recording.", ex);
        }
    }

    private void requestPermission(int requestType) {
        if (isServiceRunning()) return;
        try {
            Intent intent = RequestPermissionActivity.newIntent(context, requestType);
            // FLAG_ACTIVITY_NEW_TASK lets the permission screen start from a context that is not
            // an activity, such as the application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Logger2.logDebugWithError("Failed to request screen recording.", ex);
        }
    }

    public ProjectionGrant getFallbackProjection() {
        return fallbackProjection;
    }

    public ProjectionGrant getPrimaryProjection() {
        return primaryProjection;
    }

    public void setCallback(RecordingCallback callback) {
        this.callback = callback;

        // Stopping the service triggers its onDestroy, which saves the recording and later calls
        // completeRecording with the copied path. With a null callback that path is simply
        // dropped.
        if (isServiceRunning()) {
            context.stopService(new Intent(context, ScreenRecordingService.class));
        } else {
            completeRecording(null);
        }
    }

    /**
     * Clearing after the call means each callback fires at most once, and later completions
     * without a new callback are ignored.
     */
    public void completeRecording(@Nullable String path) {
        if (callback != null) {
            callback.onScreenRecorded(path);
            callback = null;
        }
    }

}
