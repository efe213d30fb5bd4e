/*
 * Requests a share link from getDiscoverShareLinkForAction, forwarding the constructor's id and
 * type strings as given, with forceSignInAgain false and xVersion "1".
 */
package com.soltezo.app.api

class RouteServiceImplGetDiscoverShareLinkForAction(
    private val routeServiceImpl: RouteServiceImpl,
    private val id: String,
    private val type: String,
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.getDiscoverShareLinkForAction(
            forceSignInAgain = false,
            xVersion = "1",
            id = id,
            type = type,
        )
}
