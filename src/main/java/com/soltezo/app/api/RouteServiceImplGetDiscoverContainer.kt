/*
 * Passes the stored pagePath as containerPath to getDiscoverContainer; this call sets no sign-in
 * or version arguments.
 */
package com.soltezo.app.api

class RouteServiceImplGetDiscoverContainer(
    private val routeServiceImpl: RouteServiceImpl,
    private val pagePath: String,
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.getDiscoverContainer(
            containerPath = pagePath,
        )
}
