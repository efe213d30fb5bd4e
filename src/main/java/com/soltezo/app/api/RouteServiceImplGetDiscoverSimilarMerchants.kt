/*
 * Looks up similar merchants for merchantId through discoverSimilarMerchants with page 0 and limit
 * 20 fixed, so only merchantId varies between instances.
 */
package com.soltezo.app.api

class RouteServiceImplGetDiscoverSimilarMerchants(
    private val routeServiceImpl: RouteServiceImpl,
    private val merchantId: String
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.discoverSimilarMerchants(
            forceSignInAgain = false,
            merchantId = merchantId,
            xVersion = "1",
            page = 0,
            limit = 20,
        )
}
