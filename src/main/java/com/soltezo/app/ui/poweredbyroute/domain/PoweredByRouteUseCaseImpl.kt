/*
 * Fetches promotional product info through the repository and maps a successful network wrapper
 * into the UI model, while failures pass through unchanged. getPromotionalProducts trims the URL,
 * calls the repository, and sends Success values to toModel, which also caches the mapped result
 * in the model field.
 */
package com.soltezo.app.ui.poweredbyroute.domain

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.discover.repositories.model.PoweredByRouteWrapperNetwork
import com.soltezo.app.ui.poweredbyroute.data.PoweredByRouteRepositoryImpl
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteErrorModel
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteModel
import com.soltezo.app.ui.poweredbyroute.model.PoweredByRouteSuccessModel
import javax.inject.Inject

/**
 * Internal implementation business logic layer
 */
class PoweredByRouteUseCaseImpl @Inject constructor(private val repository: PoweredByRouteRepositoryImpl, internal val errorManager: ErrorManager) : PoweredByRouteUseCase {

    /**
     * Holds the most recently mapped model. It stays null until a Success arrives and is not
     * cleared by a later Failure.
     */
    internal var model:PoweredByRouteModel? = null

    /**
     * removePrefix drops the attribution host only when the URL starts with it; any other URL
     * reaches the repository unchanged.
     */
    override suspend fun getPromotionalProducts(url: String, variantUrl: String, productId: String): DataResult<PoweredByRouteModel> {
        // The service expects the path relative to the attribution host
        val result = repository.getPoweredByRouteProductInfo(url.removePrefix("https://attribution.shop.example/"), variantUrl, productId)
        return when (result) {
            is DataResult.Success -> DataResult.Success(toModel(result.value))
            is DataResult.Failure -> result
        }
    }

    private fun toModel(network: PoweredByRouteWrapperNetwork): PoweredByRouteModel {
        val success: PoweredByRouteSuccessModel? = network.success?.let { success ->
            PoweredByRouteSuccessModel(success.showTitle, success.subTitle,
                success.checkoutURL, success.productImageURL, success.actionButtonTitle,
                success.productTitle, success.merchantName, success.merchantId)
        }
        val error: PoweredByRouteErrorModel? = network.error?.let { error ->
            PoweredByRouteErrorModel(error.title,
                error.subtitle, error.description, error.actionButtonTitle,
                error.merchantId)
        }
        // Either part may be null, so a wrapper with neither still yields a model with both fields
        // null.
        val result = PoweredByRouteModel(success, error)
        model = result
        return result
    }
}
