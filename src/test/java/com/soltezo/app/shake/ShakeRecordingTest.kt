package com.soltezo.app.shake

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import com.syvinor.shake.R as SR
import com.syvinor.shake.internal.shake.recording.ScreenRecordingService
import com.syvinor.shake.ui.permissions.RequestPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "Record screen" on the new-ticket screen's add-file sheet asks the system for screen capture; refused, nothing records; granted,
 * the recording service starts, and stops itself when it gets no screen projection.
 */
@RunWith(RobolectricTestRunner::class)
class ShakeRecordingTest {
    @Test
    fun recordScreenAsksForCaptureAndOnlyTheGrantStartsTheRecordingService() {
        signIn()
        val shake = openBugReport()
        val app = shadowOf(ApplicationProvider.getApplicationContext<RouteApp>())
        val recordings = { generateSequence { app.nextStartedService }.count { it.component?.className == ScreenRecordingService::class.java.name } }
        fun recordScreenAnswered(resultCode: Int) {
            val sheet = shake.openAddFileSheet()
            var ask: Intent? = null
            waitUntil(what = "the capture permission asked") {
                generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == RequestPermissionActivity::class.java.name }
                    ?.also { ask = it } != null || run { clickText(sheet, shake.getString(SR.string.shake_sdk_dialog_add_attachment_record_screen)); false }
            }
            val permission = Robolectric.buildActivity(RequestPermissionActivity::class.java, ask).setup().get()
            val capture = shadowOf(permission).nextStartedActivityForResult.intent
            assertEquals(permission.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent().component, capture.component)
            shadowOf(permission).receiveResult(capture, resultCode, Intent())
            assertTrue(permission.isFinishing)
        }

        recordScreenAnswered(Activity.RESULT_CANCELED)
        assertEquals(0, recordings())
        recordScreenAnswered(Activity.RESULT_OK)
        val started = app.allStartedServices.last { it.component?.className == ScreenRecordingService::class.java.name }
        assertEquals(1, recordings())
        // This grant's answer holds no screen projection, so the service gets none for its first segment: it stops itself
        // instead of staying on (its notification up, new recordings refused) while nothing records.
        val service = Robolectric.buildService(ScreenRecordingService::class.java, started).create().startCommand(0, 1).get()
        waitUntil(what = "the recording service to stop itself") { shadowOf(service).isStoppedBySelf }
    }
}
