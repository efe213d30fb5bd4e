/*
 * Submits a new order built from a tracking number and shipment name, running the repository call
 * on the IO dispatcher, and offers a helper that wraps an exception as a custom-category route
 * failure.
 */
package com.soltezo.app.ui.addTrackInfo.v2.domain

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlin.text.Regex

class AddTrackInfoUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager
) {
    /**
     * Unanchored pattern: RT, then 10 to 13 digits, then 3 to 5 characters from the bracketed
     * class.
     */
    val routeOrderNumberRegEx = Regex(pattern = "RT[0-9]{10,13}[0-9|a-z|A-Z]{3,5}")

    fun getError(e: Exception): DataResult.Failure =
        DataResult.Failure(
            RouteError(
                errorManager = errorManager,
                errorCategory = RouteErrorCategory.CUSTOM_ERROR,
                exception = e
            )
        )

    /**
     * Lets callers run the use case as useCase(trackingNumber, shipmentName).
     */
    suspend operator fun invoke(trackingNumber: String, shipmentName: String) = createOrder(trackingNumber, shipmentName)

    private suspend fun createOrder(trackingNumber: String, shipmentName: String) = withContext(dispatchers.io) {
        orderRepository.createOrder(
            CreateOrderRequest(trackingNumber, null, null, null, shipmentName)
        )
    }
}
