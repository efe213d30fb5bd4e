package com.syvinor.shake.ui.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import com.syvinor.shake.internal.ServiceRegistry

/**
 * Asks the system for screen capture for the given "requestType" (0: auto recording, 1: record now); the answer goes to the
 * recording controller's grant for that type, and a granted one starts recording.
 */
class RequestPermissionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent(), REQUEST_CAPTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val controller = ServiceRegistry.getRecordingController()
        if (requestCode == REQUEST_CAPTURE && controller != null) {
            val recordNow = intent.getIntExtra("requestType", 0) == 1
            val grant = if (recordNow) controller.fallbackProjection else controller.primaryProjection
            grant.setResult(resultCode, data)
            if (grant.isGranted) {
                if (recordNow) controller.startRecordingNow(false) else controller.resumeRecording(false)
            }
        }
        finish()
    }

    companion object {
        private const val REQUEST_CAPTURE = 1

        @JvmStatic
        fun newIntent(context: Context, requestType: Int): Intent =
            Intent(context, RequestPermissionActivity::class.java).putExtra("requestType", requestType)
    }
}
