/*
 * Builds a RegisterDeviceRequest from the push token and instance id, with the platform fixed to
 * "android", and sends it through routeService rather than routeAppService.
 */
package com.soltezo.app.api

import com.soltezo.app.notifications.repositories.model.RegisterDeviceRequest

suspend fun RouteServiceImpl.registerDeviceCall(
    pushToken: String,
    instanceId: String
) {

    val request = RegisterDeviceRequest(
        pushToken = pushToken,
        instanceId = instanceId,
        platformId = "android"
    )

    routeService.registerDevice(
        true,
        request,
        "1"
    )

}
