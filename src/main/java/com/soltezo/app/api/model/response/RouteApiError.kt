/*
 * Represents a failed route API call in three shapes, each keeping its HTTP status: a known
 * RouteApiErrorCode, an unrecognized server code with its message, or an invalid response kept as
 * its raw body.
 */
package com.soltezo.app.api.model.response

sealed class RouteApiError {
    /**
     * For invalid errors the HTTP status becomes the code, so 404 yields "404".
     */
    val code: String
        get() = when (this) {
            is KnownRouteApiError -> error.code
            is UnknownRouteApiError -> serverCode
            is InvalidRouteApiError -> httpCode.toString()
        }

    val message: String
        get() = when (this) {
            is KnownRouteApiError -> error.serverMessage
            is UnknownRouteApiError -> serverMessage
            is InvalidRouteApiError -> ""
        }

    data class UnknownRouteApiError(
        val httpCode: Int,
        val serverCode: String,
        val serverMessage: String
    ) : RouteApiError()

    data class KnownRouteApiError(
        val httpCode: Int,
        val error: RouteApiErrorCode
    ) : RouteApiError()

    data class InvalidRouteApiError(
        val httpCode: Int,
        val body: String
    ) : RouteApiError()
}
