/*
 * Declares a connectivity contract that exposes connection status and type as state flows, answers
 * connected and outage queries, and takes reports that a route failed or recovered.
 */
package com.soltezo.app.api.util

import com.soltezo.app.api.IoExceptionConnectivityHandler
import kotlinx.coroutines.flow.StateFlow

interface Connectivity : IoExceptionConnectivityHandler {
    val connectionStatus: StateFlow<Status>

    val connectionType: StateFlow<ConnectionType>

    fun isConnected(): Boolean

    fun isOutage(): Boolean

    fun reportRouteOutage()

    fun reportRouteNormalization()

    enum class Status {
        ONLINE,
        OFFLINE,
        OUTAGE,
    }

    enum class ConnectionType {
        METERED,
        UNLIMITED,
        // No connection
        OFFLINE,
    }
}
