/*
 * Passes a prebuilt location request straight to routeAppService and returns its result.
 */
package com.soltezo.app.api

import com.soltezo.app.location.repositories.model.UpdateLocationRequest

suspend fun RouteServiceImpl.updateUserLocation(updateLocationRequest: UpdateLocationRequest) =
    routeAppService.updateUserLocation(true, "1", updateLocationRequest)
