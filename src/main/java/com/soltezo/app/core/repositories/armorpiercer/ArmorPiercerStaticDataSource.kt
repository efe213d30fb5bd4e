package com.soltezo.app.core.repositories.armorpiercer

import android.content.res.AssetManager

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.api.data.scenarios.DefaultTestScenario
import com.soltezo.app.api.data.scenarios.LongNetworkResponseScenario
import com.soltezo.app.api.data.scenarios.OutageScenario
import com.soltezo.app.api.data.scenarios.RandomHttpErrorScenario
import com.soltezo.app.api.data.scenarios.TestScenario
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.tracker.repositories.model.ArmorPiercerOrderResponse
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse
import com.soltezo.app.tracker.repositories.sources.OrderStaticDataSource
import com.squareup.moshi.Moshi

import kotlinx.coroutines.delay
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mock data source for the developer options. Orders come from the [orderDataSource], tracking responses are
 * static and shaped by the active test scenario.
 */
@Singleton
class ArmorPiercerStaticDataSource @Inject constructor(
    errorManager: ErrorManager,
    assetManager: AssetManager,
    moshi: Moshi,
    private val orderDataSource: OrderStaticDataSource,
) : DeveloperDataSource(errorManager, assetManager, moshi), ArmorPiercerDataSource {
    override val dataSourceId: String
        get() = "armor-piercer"

    override fun getSupportedScenarios(): List<TestScenario> =
        listOf(
            DefaultTestScenario,
            LongNetworkResponseScenario,
            OutageScenario,
            RandomHttpErrorScenario,
        )

    /**
     * Every order number opens the same bundled asset page.
     */
    override fun orderUrl(orderNumber: String): String {
        return "file:///android_asset/armor-piercer/order-details.html"
    }

    override fun getSignInUrl(): String =
        "file:///android_asset/armor-piercer/unsigned-your-orders.html"

    override suspend fun trackWithArmorPiercer(
        orderId: String,
        shipmentId: String,
        isSignedIn: Boolean,
        data: String?
    ): DataResult<ArmorPiercerTrackingResponse> {
        // Every success returns this default-constructed response.
        val response = ArmorPiercerTrackingResponse()
        // The delay runs before the scenario is consulted, so failures arrive as late as
        // successes.
        delay(responseDelay)
        // Only the active scenario decides the outcome; the order, shipment, sign-in flag and data
        // never affect it.
        return when (val result = activeScenario.handle(errorManager)) {
            is DataResult.Success -> DataResult.Success(response)
            is DataResult.Failure -> return result
        }
    }

    override suspend fun backgroundArmor(orderNumber: String, email: String): DataResult<ArmorPiercerOrderResponse> {
        // Neither the scenario nor the delay applies here; the email is unused and an
        // order-source failure passes through unchanged.
        return when (val result = orderDataSource.getOrder(orderNumber)) {
            is DataResult.Success -> DataResult.Success(
                ArmorPiercerOrderResponse(
                    result.value.orders
                )
            )
            is DataResult.Failure -> result
        }
    }
}
