/*
 * Wraps a network call's outcome: either a typed success value or one of four failure cases that
 * carry no value.
 */
package com.soltezo.app.api

import com.soltezo.app.api.model.response.RouteApiError

sealed class NetworkResult<out T> {
    data class Success<out T>(val value: T) : NetworkResult<T>()
    data class GenericError(val code: Int? = null, val error: Error? = null) : NetworkResult<Nothing>()
    /**
     * Same shape as GenericError, but it carries a RouteApiError.
     */
    data class HttpError(val code: Int? = null, val error: RouteApiError? = null) : NetworkResult<Nothing>()
    object NetworkError : NetworkResult<Nothing>()
    object NoConnectionAvailable : NetworkResult<Nothing>()
}
