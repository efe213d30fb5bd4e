/*
 * Deletes an order by id through routeAppService, passing the literal "3".
 */
package com.soltezo.app.api

internal suspend fun RouteServiceImpl.callDeleteOrder(orderId: String) =
    routeAppService.deleteOrder(false, orderId, "3")
