/*
 * Implements the data source by sending order lookups to the tracker service and tracking calls to
 * the core service. A lookup that succeeds but returns no orders is turned into a failure, so
 * callers can treat any Success as having at least one order.
 */
package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.core.repositories.api.CoreServiceImpl
import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl
import com.soltezo.app.tracker.repositories.model.ArmorPiercerOrderResponse
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse
import javax.inject.Inject

class ArmorPiercerRemoteDataSource @Inject constructor(
    private val coreService: CoreServiceImpl,
    private val trackerService: TrackerServiceImpl,
    private val errorManager: ErrorManager,
) : ArmorPiercerDataSource {

    override suspend fun backgroundArmor(
        orderNumber: String,
        email: String
    ): DataResult<ArmorPiercerOrderResponse> {
        val armorResponse = trackerService.armor(orderNumber, email)

        return when (armorResponse) {
            is DataResult.Success -> {
                // A null or empty orders list becomes a Failure built by makeEmptyError and tagged
                // "backgroundArmor". For example, orders = [] yields a Failure, while one order
                // returns the original Success unchanged.
                if (armorResponse.value.orders?.isNotEmpty() == true) armorResponse
                else DataResult.Failure(errorManager.makeEmptyError("backgroundArmor"))
            }
            is DataResult.Failure -> {
                // Failures from the tracker service are passed through untouched.
                return armorResponse
            }
        }
    }

    override fun orderUrl(orderNumber: String): String {
        // The order number is interpolated as-is, with no URL encoding.
        return "https://www.amazon.com/gp/your-account/order-details?ie=UTF8&orderID=$orderNumber"
    }

    override fun getSignInUrl(): String {
        // This is the same order-details page without the orderID query.
        return "https://www.amazon.com/gp/your-account/order-details"
    }

    // The signed-in flag is sent as "1" or "0".
    override suspend fun trackWithArmorPiercer(
        orderId: String,
        shipmentId: String,
        isSignedIn: Boolean,
        data: String?,
    ): DataResult<ArmorPiercerTrackingResponse> = coreService.trackWithArmorPiercer(
        orderId,
        shipmentId,
        data.orEmpty(),
        (if (isSignedIn) 1 else 0).toString()
    )
}
