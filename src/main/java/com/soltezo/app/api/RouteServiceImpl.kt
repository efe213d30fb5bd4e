/*
 * Exposes suspend functions that forward requests to two injected service objects, wrapping each
 * in safeApiCall so the caller gets a DataResult. Every call hands safeApiCall the same event
 * manager, connectivity check, IO dispatcher and outage monitor. The lambda holds only the raw
 * service call. The methods differ in which service they call, the xDemoInstall flag, the endpoint
 * version string, and how arguments map to path, query or body fields. The class keeps no mutable
 * state, so its methods may be called in any order.
 */
package com.soltezo.app.api

import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.model.DiscoverPage
import com.soltezo.app.tracker.repositories.model.OrderListResponse
import com.soltezo.app.tracker.repositories.model.SharedOrderListResponse
import com.soltezo.app.core.repositories.model.EnableRouteBotRequest
import com.soltezo.app.tracker.repositories.model.MapOrdersResponse
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

/**
 * The constructor properties are public vals because the extension functions in this package read
 * eventManager, connectivity, dispatchers, outageMonitor and routeAppService to build their own
 * safeApiCall.
 */
class RouteServiceImpl @Inject constructor(
    val routeService: RouteService,
    val routeAppService: RouteAppService,
    val connectivity: Connectivity,
    val dispatchers: CoroutineDispatchers,
    val eventManager: EventManager,
    val outageMonitor: OutageMonitor,
) {

    //route bot actions
    suspend fun enableGmailRouteBot(authCode: String): DataResult<Unit> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // This is the only call that goes through routeService rather than routeAppService. The
        // auth code is sent wrapped in an EnableRouteBotRequest body.
        routeService.enableGmailRouteBot(
            xDemoInstall = true,
            request = EnableRouteBotRequest(authCode),
            pathEndpointVersion = "1"
        )
    }

    //discover page actions
    suspend fun getDiscoverFeed(): DataResult<DiscoverPage> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // The discover calls pass xDemoInstall false, while the order calls below pass true.
        routeAppService.getDiscoverFeed(xDemoInstall = false, pathEndpointVersion = "1")
    }

    suspend fun getDiscoverPage(pagePath: String): DataResult<DiscoverPage> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // Here the version is prepended to the path instead of being passed as
        // pathEndpointVersion, so a pagePath of "/home" is sent as "v1/home". The caller must
        // supply the leading slash, or "home" becomes "v1home".
        routeAppService.getDiscoverPage(xDemoInstall = false, pagePath = "v1$pagePath")
    }

    suspend fun getDiscoverWaitlistStories(): DataResult<DiscoverPage> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        routeAppService.getDiscoverWaitlistStories(xDemoInstall = false, pathEndpointVersion = "1")
    }

    suspend fun getPagedOrders(
        cursor: String,
        limit: Int,
        shipmentStatuses: String,
        merchantId: String
    ): DataResult<OrderListResponse> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // Order paging uses endpoint version 4, and cursor, limit, shipment statuses and merchant
        // id go out unchanged as query values.
        routeAppService.getPagedOrders(
            xDemoInstall = true,
            pathEndpointVersion = "4",
            queryCursor = cursor,
            queryLimit = limit,
            queryShipmentStatuses = shipmentStatuses,
            queryMerchantId = merchantId
        )
    }

    suspend fun getMapOrders(): DataResult<MapOrdersResponse> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        routeAppService.getMapOrders(xDemoInstall = true, pathEndpointVersion = "4")
    }

    suspend fun getSharedOrder(sharedOrderId: String): DataResult<SharedOrderListResponse> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // A shared order is fetched by id from endpoint version 3 and comes back as a list
        // response.
        routeAppService.getSharedOrder(
            xDemoInstall = true,
            pathEndpointVersion = "3",
            sharedOrderId = sharedOrderId
        )
    }

    suspend fun armor(orderId: String, html: String?): DataResult<OrderListResponse> = safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // html may be null and is passed as is. The vendor path is fixed, so this method only
        // targets that one vendor, at endpoint version 5.
        routeAppService.armor(
            xDemoInstall = true,
            pathEndpointVersion = "5",
            orderId = orderId,
            html = html,
            pathVendor = "amazon"
        )
    }
}
