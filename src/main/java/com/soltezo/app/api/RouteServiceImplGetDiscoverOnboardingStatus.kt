/*
 * Reads the discover onboarding status through routeAppService, passing forceSignInAgain false and
 * xVersion "1" and returning the result directly.
 */
package com.soltezo.app.api

class RouteServiceImplGetDiscoverOnboardingStatus(
    private val routeServiceImpl: RouteServiceImpl,
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.getDiscoverOnboardingStatus(
            forceSignInAgain = false,
            xVersion = "1",
        )
}
