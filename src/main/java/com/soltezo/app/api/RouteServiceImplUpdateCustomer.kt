/*
 * Copies a User into an UpdateUserRequest and forwards it to routeService, returning its result.
 */
package com.soltezo.app.api

import com.soltezo.app.api.model.User
import com.soltezo.app.api.model.request.UpdateUserRequest

/**
 * Only email, basicUsername, firstName and lastName are taken from updatedUser.
 */
suspend fun RouteServiceImpl.updateCustomer(updatedUser: User) =
    routeService.updateCustomer(
        true,
        UpdateUserRequest(
            updatedUser.email,
            updatedUser.basicUsername,
            updatedUser.firstName,
            updatedUser.lastName
        ),
        "3"
    )
