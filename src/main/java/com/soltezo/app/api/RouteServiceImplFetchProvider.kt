/*
 * Looks up a provider by email address domain through routeAppService, with skipAuth true and API
 * version 1.
 */
package com.soltezo.app.api

suspend inline fun RouteServiceImpl.getProvider(
    emailAddressDomain: String
) = routeAppService.getProvider(
    skipAuth = true,
    apiVersion = "1",
    emailAddressDomain = emailAddressDomain
)
