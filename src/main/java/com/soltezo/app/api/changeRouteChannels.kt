/*
 * Sends updated notification channels through safeApiCall, using RouteServiceImpl's injected
 * dependencies.
 */
package com.soltezo.app.api

import com.soltezo.app.model.NotificationTypes

/**
 * No return type is declared, so it is inferred from what safeApiCall yields for
 * changeRouteChannels.
 */
suspend fun RouteServiceImpl.changeRouteChannels(channels: NotificationTypes) =
    safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        routeAppService.changeRouteChannels(
            xDemoInstall = false,
            updatedChannels = channels,
            pathEndpointVersion = "1"
        )
    }
