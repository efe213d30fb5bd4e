package com.soltezo.app.api

/**
 * nextUrl is appended after "v1" as is, so "/search?p=2" becomes "v1/search?p=2".
 */
internal suspend fun RouteServiceImpl.callDiscoverSearchNextPage(nextUrl: String) =
    routeAppService.discoverSearchNextPage(
        // The next page path is requested under the v1 prefix
        "v1$nextUrl",
        false,
        20,
    )
