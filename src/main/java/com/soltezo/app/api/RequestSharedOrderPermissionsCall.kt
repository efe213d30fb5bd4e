/*
 * Requests shared-order permissions by id; the final argument is the string "3".
 */
package com.soltezo.app.api

suspend fun RouteServiceImpl.requestSharedOrderPermissionsCall(
    sharedOrderId: String
) = routeAppService.requestSharedOrderPermissions(
            true, sharedOrderId, 3.toString()
)
