/*
 * Invokes getNotifications on routeAppService with forceSignInAgain false and xVersion "1",
 * returning the service's result as it is.
 */
package com.soltezo.app.api

class RouteServiceImplGetNotificationsChannelsSetup(
    private val routeServiceImpl: RouteServiceImpl,
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.getNotifications(
            forceSignInAgain = false,
            xVersion = "1",
        )
}
