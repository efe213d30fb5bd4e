package com.syvinor.shake.ui.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Asks for a permission of the given "requestType"; screen capture is not granted here, so it finishes at once.
 */
class RequestPermissionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, requestType: Int): Intent =
            Intent(context, RequestPermissionActivity::class.java).putExtra("requestType", requestType)
    }
}
