/*
 * Runs a Retrofit call and turns every outcome into a DataResult, so callers get a success or a
 * RouteError instead of exceptions or raw responses. safeApiCall checks connectivity first, runs
 * the call in the given coroutine context, and returns a success when the body is usable. Error
 * bodies from unsuccessful responses and HttpException go through parseErrorBody and then
 * parseRouteApiError to become a RouteApiError. Thrown errors are sorted into categories through
 * ErrorManager, and most are tracked there. A final outage check can replace the error with an
 * outage error.
 */
package com.soltezo.app.api.util

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.api.model.response.RouteApiErrorCode
import com.soltezo.app.api.model.response.RouteApiErrorResponse
import com.soltezo.app.api.model.response.RouteAppError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Reads the whole error body as text; a null body or any read exception gives null.
 */
@PublishedApi
internal fun parseErrorBody(body: ResponseBody?): String? = try {
    body?.source()?.inputStream()?.bufferedReader()?.use { it.readText() }
} catch (e: Exception) {
    null
}

/**
 * Always returns a RouteApiError: known when the server code matches an entry, unknown when it
 * parses but matches none, invalid otherwise, e.g. HTTP 502 with a non-JSON body gives
 * InvalidRouteApiError(502, body), and a null body gives an empty body string.
 */
@PublishedApi
internal fun parseRouteApiError(code: Int, bodyText: String?): RouteApiError =
    try {
        // A new Moshi instance and adapter are built on each call.
        val adapter: JsonAdapter<RouteApiErrorResponse> = Moshi.Builder()
            .build()
            .adapter<RouteApiErrorResponse>(RouteApiErrorResponse::class.java)
        // A null body text skips parsing, so the outer elvis yields the invalid case.
        val errResponse = bodyText?.let { adapter.fromJson(it) }
        errResponse?.let {
            val message = it.message
            val err = it.err
            // The first entry whose code equals the server code wins, and the server message is
            // stored on that shared enum entry itself.
            RouteApiErrorCode.entries.find { code -> code.code == err }?.let { knownEnum ->
                knownEnum.serverMessage = message
                RouteApiError.KnownRouteApiError(code, knownEnum)
            } ?: RouteApiError.UnknownRouteApiError(httpCode = code, serverCode = err, serverMessage = message)
        }
    } catch (e: Exception) {
        // Any parse exception, such as malformed JSON, becomes null and so the invalid case.
        null
    } ?: RouteApiError.InvalidRouteApiError(httpCode = code, body = bodyText ?: "")

@PublishedApi
internal suspend fun <T : Any> safeApiCall(
    errorManager: ErrorManager,
    connectivity: Connectivity,
    context: CoroutineContext,
    allowNullResponse: Boolean = false,
    defaultResponse: T? = null,
    apiCall: suspend () -> Response<T>
): DataResult<T> {

    // Fails fast without running apiCall or switching context when there is no connection.
    if (!connectivity.isConnected()) {
        return DataResult.Failure(errorManager.makeNoConnectionError())
    }

    return withContext(context) {

        // Only the catch branches assign this; success and HTTP failures leave through the
        // labelled returns.
        val error: RouteError =
            try {

                // Make the network call
                val response = apiCall()

                // Checks for HTTP error responses
                if (!response.isSuccessful) {
                    // During an outage the error body is not read and nothing is tracked.
                    if (connectivity.isOutage()) {
                        return@withContext DataResult.Failure(errorManager.makeOutageError())
                    } else {
                        val apiErrorString = parseErrorBody(response.errorBody())
                        val apiError = parseRouteApiError(response.code(), apiErrorString)
                        // The request URL is used as the context description so the tracked error
                        // shows which endpoint failed.
                        val httpError = errorManager.makeError(
                            errorCategory = RouteErrorCategory.HTTP_ERROR,
                            code = response.code(),
                            apiError = apiError,
                            contextDescription = response.raw().request.url.toString()
                        )

                        errorManager.track(httpError)

                        // Return an error on HTTP failure
                        return@withContext DataResult.Failure(httpError)
                    }
                }

                // Unwrap the response if it was a success
                // A null body falls back to the default response only when null responses are allowed,
                // otherwise an error is returned
                return@withContext (response.body() ?: defaultResponse?.takeIf { allowNullResponse })
                    ?.let { DataResult.Success(it) }
                    ?: run {
                        // Reached when the body is null and no allowed default exists, e.g.
                        // allowNullResponse false with any defaultResponse.
                        return@withContext DataResult.Failure(
                            errorManager.makeAppError(
                                RouteAppError.NULL_HTTP_BODY,
                                contextDescription = response.raw().request.url.toString()
                            )
                        )
                    }
            } catch (throwable: Throwable) {
                // Cancellation is turned into a tracked CANCELLED_ERROR failure rather than thrown
                // again.
                if (throwable is CancellationException) {
                    errorManager.makeError(
                        errorCategory = RouteErrorCategory.CANCELLED_ERROR,
                        exception = throwable,
                        contextDescription = apiCall.toString(),
                    ).also {
                        errorManager.track(it)
                    }
                } else if (throwable is IOException) {
                    // An IO failure counts as a network error only when the internet is reachable;
                    // otherwise it becomes an untracked no-connection error.
                    if (connectivity.isInternetReachableFromBackground()) {
                        errorManager.makeError(
                            errorCategory = RouteErrorCategory.NETWORK_ERROR,
                            exception = throwable,
                            contextDescription = apiCall.toString(),
                        ).also {
                            errorManager.track(it)
                        }
                    } else {
                        errorManager.makeNoConnectionError()
                    }
                } else if (throwable is HttpException) {
                    // Handled like an unsuccessful response, but the URL falls back to apiCall's
                    // string form when no raw response is present.
                    val apiErrorString = parseErrorBody(throwable.response()?.errorBody())
                    val apiError = parseRouteApiError(throwable.code(), apiErrorString)
                    errorManager.makeError(
                        errorCategory = RouteErrorCategory.HTTP_ERROR,
                        code = throwable.code(),
                        apiError = apiError,
                        contextDescription = throwable.response()?.raw()
                            ?.request?.url?.toString() ?: apiCall.toString()
                    )
                        .also {
                            errorManager.track(it)
                        }
                } else {
                    // Any other throwable becomes a tracked generic error.
                    val httpError = errorManager.makeError(
                        errorCategory = RouteErrorCategory.GENERIC_ERROR,
                        exception = throwable,
                        contextDescription = apiCall.toString()
                    )
                    errorManager.track(httpError)
                    httpError
                }
            }

        // A tracked error such as NETWORK_ERROR is still replaced by an outage error here, while
        // NO_CONNECTION_ERROR passes through unchanged.
        if (connectivity.isOutage()) {
            // During an outage, any failure other than a missing connection is reported as an outage
            return@withContext if (error.errorCategory != RouteErrorCategory.NO_CONNECTION_ERROR) {
                DataResult.Failure(errorManager.makeOutageError())
            } else {
                DataResult.Failure(error)
            }
        } else {
            return@withContext DataResult.Failure(error)
        }
    }
}
