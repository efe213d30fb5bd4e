/*
 * Runs a discover search for a query with the fixed value 20.
 */
package com.soltezo.app.api

internal suspend fun RouteServiceImpl.callDiscoverSearch(query: String) =
    routeAppService.discoverSearch(
        false,
        "1",
        query,
        20,
    )
