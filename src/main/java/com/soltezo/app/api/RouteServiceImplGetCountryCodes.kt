/*
 * Fetches country codes through routeAppService with useBearerToken false, forceSignInAgain true
 * and xVersion "1", returning whatever the service returns.
 */
package com.soltezo.app.api

class RouteServiceImplGetCountryCodes(
    private val routeServiceImpl: RouteServiceImpl,
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.getCountryCodes(
            useBearerToken = false,
            forceSignInAgain = true,
            xVersion = "1"
        )
}
