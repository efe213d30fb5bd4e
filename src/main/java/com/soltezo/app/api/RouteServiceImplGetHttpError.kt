/*
 * Calls getHttpError on routeAppService with forceSignInAgain true and returns its result.
 */
package com.soltezo.app.api

class RouteServiceImplGetHttpError(
    private val routeServiceImpl: RouteServiceImpl
) {
    suspend operator fun invoke() = routeServiceImpl.routeAppService.getHttpError(
        forceSignInAgain = true
    )
}
