package com.soltezo.app.core.notifications

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

/** The receiver the manifest registers for Braze broadcasts; it only gets its injection. */
@AndroidEntryPoint
class BrazeBroadcastReceiver : Hilt_BrazeBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }
}
