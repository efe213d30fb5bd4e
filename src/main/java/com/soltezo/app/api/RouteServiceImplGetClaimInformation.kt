/*
 * Calls getClaimInformation through routeServiceImpl's routeAppService for the stored
 * routeOrderNumber, passing forceSignInAgain true and xVersion "1", and returns its result.
 */
package com.soltezo.app.api

class RouteServiceImplGetClaimInformation(
    private val routeServiceImpl: RouteServiceImpl,
    private val routeOrderNumber: String,
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.getClaimInformation(
            forceSignInAgain = true,
            routeOrderNumber = routeOrderNumber,
            xVersion = "1"
        )
}
