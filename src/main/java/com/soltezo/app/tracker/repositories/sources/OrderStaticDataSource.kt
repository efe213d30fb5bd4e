/*
 * Serves canned order and shipment data from bundled JSON assets through the OrderDataSource
 * contract. File-backed reads go through onDemandDeserializeBasedOnResponsePath, which tries the
 * active response path, then the default one. Each file is parsed with Moshi, the code waits
 * responseDelay, and the active scenario then decides between the parsed value and a failure.
 * Write-style calls read no files: they wait and consult the scenario the same way. Order reads
 * swap date placeholders for current dates before parsing. The shipment helpers build on
 * getOrderListResponse.
 */
package com.soltezo.app.tracker.repositories.sources

import android.content.res.AssetManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.data.scenarios.DefaultTestScenario
import com.soltezo.app.api.data.scenarios.LongNetworkResponseScenario
import com.soltezo.app.api.data.scenarios.OutageScenario
import com.soltezo.app.api.data.scenarios.RandomHttpErrorScenario
import com.soltezo.app.api.data.scenarios.TestScenario
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.database.model.WebTrackingDetailsResponse
import com.soltezo.app.tracker.model.NetworkShipment
import com.soltezo.app.tracker.model.SingleNetworkShipmentWrapper
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.MapOrdersResponse
import com.soltezo.app.tracker.repositories.model.OrderListResponse
import com.soltezo.app.tracker.repositories.model.OrderResponse
import com.soltezo.app.tracker.repositories.model.SharedOrderListResponse
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest
import com.soltezo.app.tracker.repositories.scenarios.AdditionalInfoScenario
import com.soltezo.app.tracker.repositories.scenarios.DeliveredTimeScenario
import com.soltezo.app.tracker.repositories.scenarios.DeliveryPlacesScenario
import com.soltezo.app.tracker.repositories.scenarios.DeliveryTrackingMethodsScenario
import com.soltezo.app.tracker.repositories.scenarios.InactiveOrdersScenario
import com.soltezo.app.tracker.repositories.scenarios.MapAnimations
import com.soltezo.app.tracker.repositories.scenarios.PostPurchaseProtect
import com.soltezo.app.tracker.repositories.scenarios.SeparateMapPinsScenario
import com.soltezo.app.tracker.repositories.scenarios.ShipmentCountScenario
import com.soltezo.app.tracker.repositories.scenarios.ShippingStatusScenario
import com.soltezo.app.tracker.repositories.scenarios.WarningLabelsScenario
import com.squareup.moshi.Moshi
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay

/**
 * errorManager, assetManager and moshi go to DeveloperDataSource; responseDelay, activeScenario
 * and both response paths used below are inherited from it.
 */
class OrderStaticDataSource(
    errorManager: ErrorManager,
    assetManager: AssetManager,
    moshi: Moshi
) : DeveloperDataSource(errorManager, assetManager, moshi), OrderDataSource {

    /**
     * orderId is ignored, so every order gets the same shared_orders file.
     */
    override suspend fun requestSharedOrderPermissions(orderId: String): DataResult<SharedOrderListResponse> {
        return onDemandDeserializeBasedOnResponsePath(
            SharedOrderListResponse::class.java,
            fileName = "shared_orders"
        )
    }

    override suspend fun createOrder(request: CreateOrderRequest): DataResult<OrderResponse> {
        // A fresh random id is made for each call; the request's contents are not read.
        val orderId = UUID.randomUUID().toString()
        val result = OrderResponse(orderId)
        // The delay runs before the scenario check, so scenario failures also arrive late, as a
        // slow server would.
        delay(responseDelay)
        // A scenario Failure is passed through unchanged; a Success is discarded and replaced with
        // the generated id.
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(result)
        }
    }

    /**
     * Nothing is stored or removed; the outcome depends only on the active scenario.
     */
    override suspend fun deleteOrder(orderId: String): DataResult<Unit> {
        delay(responseDelay)
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(Unit)
        }
    }

    override suspend fun updateCarrier(
        orderId: String,
        request: UpdateCarrierRequest
    ): DataResult<Unit> {
        delay(responseDelay)
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(Unit)
        }
    }

    override suspend fun addTrackingNumberToExistingOrder(
        orderId: String,
        trackingNumber: String
    ): DataResult<Unit> {
        delay(responseDelay)
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(Unit)
        }
    }

    override suspend fun cancelOrder(
        notifyCustomer: Boolean,
        orderId: String
    ): DataResult<Unit> {
        delay(responseDelay)
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(Unit)
        }
    }

    /**
     * All three arguments are ignored: the result is always the first shipment of the first order
     * in the orders file, and status is not applied.
     */
    override suspend fun changeShipmentStatus(
        orderId: String,
        shipmentId: String,
        status: ShippingStatus?
    ): DataResult<SingleNetworkShipmentWrapper> {
        val result = getShipmentFromOrderInfoResponse()
        return when (result) {
            is DataResult.Failure -> {
                // The failure value is rewrapped because the Failure type parameter differs from
                // the helper's.
                DataResult.Failure(result.value)
            }

            is DataResult.Success -> {
                DataResult.Success(
                    SingleNetworkShipmentWrapper(
                        result.value
                    )
                )
            }
        }
    }

    override suspend fun getPagedOrders(
        query: String?,
        limit: Int,
        cursor: String?,
        filter: String?
    ): DataResult<OrderListResponse> {
        // query, limit, cursor and filter are ignored, so each page is the whole orders file.
        return getOrderListResponse()
    }

    /**
     * Skips both the delay and the scenario, so this succeeds immediately with all-null fields.
     */
    override suspend fun getUnauthedOrderDetails(orderId: String): DataResult<WebTrackingDetailsResponse> {
        return DataResult.Success(
            WebTrackingDetailsResponse(
                null,
                null,
                null
            )
        )
    }

    override suspend fun getCarriers(orderId: String): DataResult<CarrierResponse> {
        return onDemandDeserializeBasedOnResponsePath(
            CarrierResponse::class.java,
            fileName = "carriers"
        )
    }

    /**
     * Reads the same orders file as getOrderListResponse, with the same date substitution, but
     * maps it onto MapOrdersResponse.
     */
    override suspend fun getMapOrders(): DataResult<MapOrdersResponse> {
        return onDemandDeserializeBasedOnResponsePath(
            MapOrdersResponse::class.java,
            fileName = "orders",
            fileReadWrapper = { it.replaceDateKeys() }
        )
    }

    override suspend fun getOrder(orderId: String): DataResult<OrderListResponse> {
        // If the file holds ids "a" and "b" and orderId is "b", only "b" stays. An unknown id
        // yields an empty list, not a failure, and a null orders list stays null.
        val result = getOrderListResponse()

        return when (result) {
            is DataResult.Failure -> result
            is DataResult.Success -> DataResult.Success(result.value.copy(
                orders = result.value.orders?.filter { it.id == orderId }
            ))
        }
    }

    /**
     * Shared by getOrder and getShipmentFromOrderInfoResponse, so all three follow the same file
     * and scenario.
     */
    suspend fun getOrderListResponse() : DataResult<OrderListResponse> {
        return onDemandDeserializeBasedOnResponsePath(
            OrderListResponse::class.java,
            fileName = "orders",
            fileReadWrapper = { it.replaceDateKeys() }
        )
    }

    override suspend fun updateTrackingNumberOnShipment(
        orderId: String,
        trackingNumber: String,
        carrier: String
    ): DataResult<NetworkShipment> {
        // The tracking number and carrier are not applied; the shipment comes back as it is in the
        // file.
        return getShipmentFromOrderInfoResponse()
    }

    suspend fun getShipmentFromOrderInfoResponse() : DataResult<NetworkShipment> {
        return when (val orderInfoResult = getOrderListResponse()) {
            is DataResult.Failure -> {
                DataResult.Failure(orderInfoResult.value)
            }

            is DataResult.Success -> {
                // Only the first order is checked: if it has no shipments, the result is a generic
                // failure even when later orders have some.
                val shipments: NetworkShipment? =
                    orderInfoResult.value.orders?.firstOrNull()?.shipments?.firstOrNull()
                if (shipments != null) {
                    DataResult.Success(shipments)
                } else {
                    DataResult.Failure(
                        RouteError(
                            errorManager,
                            RouteErrorCategory.GENERIC_ERROR
                        )
                    )
                }
            }
        }
    }

    /**
     * Success carries a null link, so callers must handle a successful share with no URL.
     */
    override suspend fun getShareOrderLink(orderId: String): DataResult<String?> {
        delay(responseDelay)
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(null)
        }
    }

    override val dataSourceId: String = "tracking"

    /**
     * Fifteen scenarios: four shared ones from api.data.scenarios and eleven from the tracker's
     * own scenarios package.
     */
    override fun getSupportedScenarios(): List<TestScenario> =
        listOf(
            DefaultTestScenario,
            ShippingStatusScenario,
            WarningLabelsScenario,
            DeliveryTrackingMethodsScenario,
            ShipmentCountScenario,
            AdditionalInfoScenario,
            LongNetworkResponseScenario,
            OutageScenario,
            RandomHttpErrorScenario,
            MapAnimations,
            SeparateMapPinsScenario,
            DeliveryPlacesScenario,
            PostPurchaseProtect,
            DeliveredTimeScenario,
            InactiveOrdersScenario
        )

    /*
    * Reads the response file from the active response path and falls back to the
    * default response path when the file doesn't exist there
    * */
    private suspend fun <T> onDemandDeserializeBasedOnResponsePath(
        type: Class<T>,
        fileName: String,
        fileReadWrapper: (String) -> String = { it }
    ): DataResult<T> {
        // With fileName "orders", repositories/<responsePath>/orders.json is tried first. Only
        // FileNotFoundException, which AssetManager.open throws for a missing asset, triggers the
        // fallback. Parse errors, and a missing default file, propagate to the caller.
        return try {
            deserializeAndHandle(type, "repositories/$responsePath/$fileName.json", fileReadWrapper)
        } catch (e: FileNotFoundException) {
            deserializeAndHandle(type, "repositories/$defaultResponsePath/$fileName.json", fileReadWrapper)
        }
    }

    private suspend fun <T> deserializeAndHandle(
        type: Class<T>,
        path: String,
        fileReadWrapper: (String) -> String
    ): DataResult<T> {
        // The adapter is looked up per call, so one helper serves any response type.
        val adapter = moshi.adapter(type)
        // The whole asset is read into memory; use closes the reader even if reading throws.
        val json = assetManager.open(path).bufferedReader().use { it.readText() }
        // The wrapper runs on the raw text before parsing, so placeholders become real dates
        // first. The !! throws if the file holds a JSON null.
        val result: T = adapter.fromJson(fileReadWrapper(json))!!
        // Waiting after the read means every file-backed method gets the same delay and scenario
        // handling.
        delay(responseDelay)
        return when (val eh = activeScenario.handle(errorManager)) {
            is DataResult.Failure -> eh
            is DataResult.Success -> DataResult.Success(result)
        }
    }

    companion object {
        /*
        * Allows you to render data with todays date
        * */
        @JvmStatic
        fun String.replaceDateKeys(): String {
            // The formatters are created for each call, so no instance is shared across threads.
            // Locale.US fixes the digit forms, and the device's default time zone applies.
            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val timeSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val today: Date = Calendar.getInstance().time

            // Each date uses its own Calendar, so shifting one never moves another. Adding to
            // DAY_OF_YEAR rolls over month and year ends, so the last day of December gives the
            // first day of January.
            val tomorrow = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }.time

            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }.time

            val tomorrowStr: String = sdf.format(tomorrow)
            val todayStr: String = sdf.format(today)
            val todayTime: String = timeSDF.format(today)
            val yesterdayTime: String = timeSDF.format(yesterday)

            // Every occurrence of each key is replaced, and other text, including unknown keys,
            // stays as it is. The order of replacement is irrelevant: "#{TODAY}" is not inside
            // "#{TODAY_TIME}", because there an underscore follows TODAY instead of a brace. Time
            // values have no zone suffix.
            return this.replace("#{TODAY}", todayStr)
                .replace("#{TOMORROW}", tomorrowStr)
                .replace("#{TODAY_TIME}", todayTime)
                .replace("#{YESTERDAY_TIME}", yesterdayTime)
        }
    }
}
