/*
 * Checks whether a username is available by wrapping it in a CheckUsernameRequest and sending it
 * through routeService with skipAuth true and API version 1.
 */
package com.soltezo.app.api

import com.soltezo.app.api.model.request.CheckUsernameRequest

suspend inline fun RouteServiceImpl.isUsernameAvailable(
    username: String
) = routeService.isUsernameAvailable(
    skipAuth = true,
    checkUsernameRequest = CheckUsernameRequest(username),
    apiVersion = "1"
)
