/*
 * Fetches suggested product groups through routeAppService, with skipAuth false and API version 1.
 */
package com.soltezo.app.api

/**
 * The caller's demographicIds list is passed on unchanged as the demographics argument.
 */
suspend inline fun RouteServiceImpl.getSuggestedProductGroups(
    demographicIds: List<String>
) = this.routeAppService.getSuggestedProductGroups(
    skipAuth = false,
    apiVersion = "1",
    demographics = demographicIds
)
