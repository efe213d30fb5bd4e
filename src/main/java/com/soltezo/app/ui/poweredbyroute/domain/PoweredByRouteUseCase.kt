package com.soltezo.app.ui.poweredbyroute.domain

/**
 * Public interface for the powered-by-Route use case.
 */
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteModel

interface PoweredByRouteUseCase {
    suspend fun getPromotionalProducts(url: String, variantUrl: String, productId: String): DataResult<PoweredByRouteModel>
}
