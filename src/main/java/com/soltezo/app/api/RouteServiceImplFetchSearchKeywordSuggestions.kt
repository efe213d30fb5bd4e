/*
 * Requests keyword suggestions for a search query through routeAppService, with skipAuth false and
 * a fixed limit of 10.
 */
package com.soltezo.app.api

suspend inline fun RouteServiceImpl.getSearchKeywordSuggestions(
    query: String
) = routeAppService.getSearchKeywordSuggestions(
    skipAuth = false,
    apiVersion = "1",
    query = query,
    limit = 10
)
