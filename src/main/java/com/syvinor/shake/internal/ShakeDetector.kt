package com.syvinor.shake.internal

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syvinor.shake.internal.helpers.ActivityCallbacks
import com.syvinor.shake.internal.utils.shouldTrack
import kotlin.math.sqrt

/**
 * The shake gesture: while one of the app's screens is in front, a shake of the device opens a report with a screenshot of
 * it. Listening stops when a report opens ([ReportListener]) and while the app is in the background or one of the SDK's own
 * screens is in front; back on one of the app's screens it listens again, and the tap tracking that opening a report
 * stopped resumes.
 */
internal class ShakeDetector(
    private val sensorManager: SensorManager,
    private val shakeCoordinator: ShakeCoordinator,
) : ActivityCallbacks(), SensorEventListener, ReportListener {

    override fun onActivityResumed(activity: Activity) {
        if (!shouldTrack(activity)) return
        ServiceRegistry.getTouchTracker()?.startTracking()
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onActivityPaused(activity: Activity) = onShakeStopped()

    override fun onShakeStopped() = sensorManager.unregisterListener(this)

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH < SHAKE_THRESHOLD_G) return
        // A recording that "record screen" started stops and comes with the report; without one the video is null at once.
        shakeCoordinator.captureAndOpenReport(
            allowReportScreenshot = true,
            allowReportVideo = true,
            showPreviousTickets = true
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_THRESHOLD_G = 2.7f
    }
}
