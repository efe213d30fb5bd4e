/*
 * Reacts to connectivity broadcasts. When a network appears after the receiver had marked the
 * device offline, it runs the authentication use case and tells the report manager that the
 * network is available. It notifies the sync scheduler on every broadcast that is not the initial
 * sticky one. The connected and initialCheck flags live in the companion, so all receiver
 * instances share them across broadcasts. Dependencies come from ServiceRegistry when the receiver
 * is built, and a null one just skips its call.
 */
package com.syvinor.shake.internal.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.syvinor.shake.internal.AuthenticateAppUseCase
import com.syvinor.shake.internal.ReportManager
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.SyncScheduler
import com.syvinor.shake.internal.utils.NetworkUtils

/**
 * Class which handles network state changes and acts accordingly.
 */
internal class ConnectivityReceiver : BroadcastReceiver() {

    private val connectionJobs: AuthenticateAppUseCase? = ServiceRegistry.provideAuthenticateAppUseCase()
    private val connectionManager: ReportManager? = ServiceRegistry.getReportManager()
    private val syncScheduler: SyncScheduler? = ServiceRegistry.getSyncScheduler()

    override fun onReceive(context: Context, intent: Intent) {
        // The first broadcast seeds connected from the real network state, so being online at that
        // point does not count as a reconnection.
        if (initialCheck) {
            initialCheck = false
            connected = NetworkUtils.isConnected(context)
        }
        val networkType = NetworkUtils.getNetworkType(context)

        // The sticky broadcast replayed at registration is ignored, so registering the receiver
        // triggers no jobs or sync.
        if (!isInitialStickyBroadcast) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // A network type of 0 means no connection
                if (networkType != 0 && !connected) {
                    // Set before the jobs run, so later broadcasts while still online do nothing
                    // until a network type of 0 clears the flag.
                    connected = true
                    connectionJobs?.run()
                    connectionManager?.onNetworkAvailable()
                } else if (networkType == 0) {
                    connected = false
                }
            }

            syncScheduler?.onConnectivityChanged()
        }
    }

    companion object {
        /**
         * Starts true, so nothing fires until a broadcast with network type 0 has been seen.
         */
        private var connected = true
        private var initialCheck = true
    }
}
