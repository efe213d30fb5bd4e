/*
 * Asks discoverRecommendedProductsForMerchant about the given merchantId with page fixed at 0 and
 * limit at 20, so callers cannot choose another page or size.
 */
package com.soltezo.app.api

class RouteServiceImplGetDiscoverRecommendedProductsForMerchant(
    private val routeServiceImpl: RouteServiceImpl,
    private val merchantId: String
) {
    suspend operator fun invoke() =
        routeServiceImpl.routeAppService.discoverRecommendedProductsForMerchant(
            forceSignInAgain = false,
            merchantId = merchantId,
            xVersion = "1",
            page = 0,
            limit = 20,
        )
}
