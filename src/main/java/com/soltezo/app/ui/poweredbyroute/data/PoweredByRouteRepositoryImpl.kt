package com.soltezo.app.ui.poweredbyroute.data

import com.soltezo.app.discover.repositories.api.DiscoverServiceImpl
import javax.inject.Inject

/**
 * Data layer for powered-by-Route product info, fetched through the discover service.
 */
class PoweredByRouteRepositoryImpl @Inject constructor(private val discoverService: DiscoverServiceImpl) {

    /**
     * The path goes through unchanged; variantUrl and productId are sent as the "variant_url" and
     * "product_id" entries of the map.
     */
    suspend fun getPoweredByRouteProductInfo(path: String, variantUrl: String, productId: String) =
        discoverService.getPoweredByRouteProductInfo(path, mapOf("variant_url" to variantUrl, "product_id" to productId))
}
