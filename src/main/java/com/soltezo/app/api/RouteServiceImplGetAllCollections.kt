/*
 * Fetches all collections from routeAppService using fixed arguments only.
 */
package com.soltezo.app.api

internal suspend fun RouteServiceImpl.callGetAllCollections() =
    routeAppService.getAllCollections(false, "1")
