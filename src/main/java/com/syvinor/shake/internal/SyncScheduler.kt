package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.internal.domain.models.SystemEvent
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.internal.utils.NetworkUtils
import java.util.concurrent.CopyOnWriteArrayList

/** Records the device's system events (connectivity changes) for the activity history. */
internal class SyncScheduler(private val context: Context) {
    val systemEvents = CopyOnWriteArrayList<SystemEvent>()

    fun onConnectivityChanged() {
        systemEvents.add(SystemEvent().apply {
            state = if (NetworkUtils.isConnected(context)) "connected" else "disconnected"
            timestamp = DateUtils2.currentTimestamp()
        })
    }
}
