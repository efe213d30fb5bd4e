/*
 * A foreground service that records the screen in segments of up to 15 seconds into the directory
 * passed in its start intent. onStartCommand stores the projection result and the directory and
 * posts a message, and the handler then starts the first segment. When a segment reaches its
 * maximum duration, recording stops, the folder is merged on a background thread, and a new
 * segment starts on the handler's thread. Destroying the service releases everything, merges once
 * more, copies the result into storage and gives its path to the recording controller.
 */
package com.syvinor.shake.internal.shake.recording;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.shake.internal.ServiceRegistry;
import com.syvinor.shake.internal.StorageDirectories;
import com.syvinor.shake.internal.utils.FileUtils;
import com.syvinor.shake.internal.utils.Logger2;

import java.io.File;

public class ScreenRecordingService extends Service {

    private MediaRecorder mediaRecorder;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;

    private RecordingHandler handler;

    private int resultCode;
    private Intent projectionData;

    private RecordingDirectory directory;
    private RecordingMerger finalizer;
    private StorageDirectories storage;
    private RecordingController controller;

    /**
     * Set only in onDestroy. Once it is true, stopRecording releases the projection and the
     * display, and a finished merge no longer starts a new segment.
     */
    private volatile boolean destroyed;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The controller starts this service with startForegroundService, which requires
        // startForeground soon afterwards. Calling it in onCreate does so before any command is
        // handled.
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        Logger2.logDebug("Recording service onDestroy()");
        destroyed = true;
        // stopRecording comes first so that the current segment file is finished before
        // saveRecording lists and merges the folder.
        stopRecording();
        saveRecording();
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
        projectionData = intent.getParcelableExtra("EXTRA_DATA");
        directory = (RecordingDirectory) intent.getSerializableExtra("EXTRA_DIRECTORY");

        handler = new RecordingHandler();
        storage = new StorageDirectories(this);
        finalizer = new RecordingMerger(directory);
        controller = ServiceRegistry.getRecordingController();

        Message message = handler.obtainMessage();
        message.arg1 = startId;
        handler.sendMessage(message);

        // START_STICKY is 1 and START_REDELIVER_INTENT is 3, so the OR is 3,
        // START_REDELIVER_INTENT: after the process is killed, the system restarts the service
        // with the last intent.
        return START_REDELIVER_INTENT | START_STICKY;
    }

    private void startForegroundNotification() {
        ScreenRecordingNotification screenRecordingNotification = new ScreenRecordingNotification(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The three-argument startForeground with a service type exists from Q on, and older
            // versions take only the id and the notification.
            startForeground(23, screenRecordingNotification.buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(23, screenRecordingNotification.buildNotification());
        }
    }

    private void startRecording(int resultCode, Intent projectionData) {
        Logger2.logDebug("Started recording");

        try {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getApplicationContext()
                    .getSystemService(MEDIA_PROJECTION_SERVICE);

            mediaRecorder = new MediaRecorder();

            int screenDensity = Resources.getSystem().getDisplayMetrics().densityDpi;
            ScreenSize screenSize = new ScreenSize(this);
            int screenWidth = screenSize.getWidth();
            int screenHeight = screenSize.getHeight();

            // store output in directory
            String videoPath = directory.getVideoPath();
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoEncodingBitRate(2000000);
            mediaRecorder.setVideoSize(screenWidth, screenHeight);
            mediaRecorder.setVideoFrameRate(30);
            // Caps each segment at 15 seconds. Reaching the cap reports MAX_DURATION_REACHED to
            // the listener below.
            mediaRecorder.setMaxDuration(15 * 1000);
            mediaRecorder.setOutputFile(videoPath);

            mediaRecorder.prepare();

            // setup resources
            if (mediaProjection == null) {
                // The projection is created for the first segment only and reused afterwards,
                // since it is stopped only on destroy.
                mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, projectionData);
            }
            Surface surface = mediaRecorder.getSurface();

            // Later segments point the existing display at the new recorder's surface instead of
            // creating another display.
            if (virtualDisplay == null) {
                virtualDisplay = mediaProjection.createVirtualDisplay("SCREEN_RECORDING_DISPLAY", screenWidth, screenHeight,
                        screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, surface,
                        null, null);
            } else {
                virtualDisplay.setSurface(surface);
            }

            // Each full segment is stopped and the folder merged, and the merge task starts the
            // next segment, so recording loops in 15-second steps until the service is destroyed.
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecordingFor(ScreenRecordingService.this);
                    finalizeRecordingFor(ScreenRecordingService.this);
                }
            });

            // start
            mediaRecorder.start();
        } catch (Exception exception) {
            Logger2.logDebugWithError("Start failed", exception);
            // Without a segment recording, the service stops; onDestroy saves and hands over what earlier segments hold.
            stopSelf();
        }
    }

    private void finalizeRecording() {
        // The merged file gets a new name in the same directory. The segments are listed before it
        // is written, so only they are deleted. Recording then restarts on the handler's thread
        // unless the service has been destroyed.
        AsyncTask.execute(() -> {
            String videoPath = directory.getVideoPath();
            finalizer.finalizeRecording(videoPath);

            handler.post(() -> {
                if (!destroyed) {
                    startRecordingFor(this, resultCode, projectionData);
                }
            });
        });
    }

    /**
     * Order is recorder stop, projection stop, display release, recorder release. A failed recorder
     * stop does not skip the later steps. The projection and display are kept between segments
     * and released only on destroy.
     */
    private void stopRecording() {
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (Exception exception) {
            Logger2.logDebugWithError("Failed to stop recording", exception);
        }

        try {
            if (destroyed && mediaProjection != null) {
                mediaProjection.stop();
            }

            if (virtualDisplay != null) {
                if (destroyed) {
                    virtualDisplay.release();
                } else {
                    // Between segments the display is detached from the released recorder's
                    // surface until the next segment sets a new one.
                    virtualDisplay.setSurface(null);
                }
            }

            if (mediaRecorder != null) {
                mediaRecorder.release();
                // Nulled so that a second stop, such as onDestroy after a segment has already
                // ended, skips both stop and release.
                mediaRecorder = null;
            }
        } catch (Exception exception) {
            Logger2.logDebugWithError("Failed to stop recording", exception);
        }
    }

    private void saveRecording() {
        // Merges on a background thread into a new file in the segment folder, copies that file to
        // a path from StorageDirectories and reports the copy's path. The controller ignores the
        // path if no callback is set.
        AsyncTask.execute(() -> {
            String videoPath = directory.getVideoPath();
            finalizer.finalizeRecording(videoPath);

            String destVideoPath = storage.createVideoPath();
            FileUtils.copyFile(new File(videoPath), new File(destVideoPath), false);

            controller.completeRecording(destVideoPath);
        });
    }

    /**
     * Created in onStartCommand without a looper argument, so it handles messages on the thread
     * that ran onStartCommand. Every message starts a segment with the stored projection values.
     */
    @SuppressLint("HandlerLeak")
    private final class RecordingHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            startRecordingFor(ScreenRecordingService.this, resultCode, projectionData);
        }
    }

    /**
     * Static forwarders used by the info listener, the merge task and the handler to reach this
     * service's private methods.
     */
    private static void stopRecordingFor(ScreenRecordingService service) {
        service.stopRecording();
    }

    private static void finalizeRecordingFor(ScreenRecordingService service) {
        service.finalizeRecording();
    }

    private static void startRecordingFor(ScreenRecordingService service, int resultCode, Intent data) {
        service.startRecording(resultCode, data);
    }

}
