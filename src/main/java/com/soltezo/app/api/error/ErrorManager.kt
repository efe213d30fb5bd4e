/*
 * Builds RouteError values for each category, reports them to the event tracker and forwards
 * errors meant for display to UI collectors. Every builder goes through makeError, which passes
 * this manager into the error. makeAppError and makeEmptyError track at once, while the connection
 * and outage builders only add an icon and message. showError emits on a shared flow from the
 * application scope, and messages exposes that flow read-only. track chooses per category between
 * recording a plain event and recording an exception with custom params.
 */
package com.soltezo.app.api.error

import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.data.RouteErrorCategory.CUSTOM_ERROR
import com.soltezo.app.api.data.RouteErrorCategory.EMPTY_ERROR
import com.soltezo.app.api.data.RouteErrorCategory.HTTP_ERROR
import com.soltezo.app.api.data.RouteErrorCategory.NO_CONNECTION_ERROR
import com.soltezo.app.api.data.RouteErrorCategory.OUTAGE_ERROR
import com.soltezo.app.api.data.RouteErrorCategory.UNKNOWN_ERROR
import com.soltezo.app.api.error.ErrorMessageCategory.TOAST
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance means every collector of messages reads the same flow.
 */
@Singleton
class ErrorManager @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager,
) {

    /**
     * With no replay and no extra buffer, emit waits until current subscribers take each message,
     * and a message sent while nobody collects is lost.
     */
    private val _messages = MutableSharedFlow<ErrorMessage>()

    val messages: SharedFlow<ErrorMessage> = _messages.asSharedFlow()

    /**
     * Builds a CUSTOM_ERROR with the given appError and tracks it before returning.
     */
    fun makeAppError(appError: RouteAppError, code: Int? = null, exception: Throwable? = null, contextDescription: String? = null): RouteError {
        return makeError(
            errorCategory = CUSTOM_ERROR,
            code = code,
            exception = exception,
            appError = appError,
            contextDescription = contextDescription
        ).also {
            track(it)
        }
    }

    fun makeError(
        errorCategory: RouteErrorCategory,
        code: Int? = null,
        exception: Throwable? = null,
        apiError: RouteApiError? = null,
        appError: RouteAppError? = null,
        contextDescription: String? = null,
    ): RouteError {
        return RouteError(
            errorManager = this,
            errorCategory = errorCategory,
            httpCode = code,
            exception = exception,
            apiError = apiError,
            appError = appError,
            contextDescription = contextDescription
        )
    }

    @Deprecated("")
    fun display(code: Int?, customMessage: String?) {
        // customMessage is set only after makeAppError has already tracked the error.
        makeAppError(RouteAppError.EMPTY, code = code).also { error ->
            customMessage?.let {
                error.customMessage = customMessage
            }
        }.also {
            showError(it)
        }
    }

    fun makeEmptyError(contextDescription: String): RouteError =
        makeError(errorCategory = EMPTY_ERROR, contextDescription = contextDescription).also(::track)

    /**
     * Not tracked here; the icon and message are applied to the built error before it is returned.
     */
    fun makeNoConnectionError(): RouteError =
        makeError(errorCategory = NO_CONNECTION_ERROR)
            .apply {
                icon = R.drawable.ic_cds_broken_link
                changeMessage(R.string.no_internet_connection)
            }

    fun makeOutageError() =
        makeError(errorCategory = OUTAGE_ERROR)
            .apply {
                icon = R.drawable.ic_cds_warning
                changeMessage(R.string.outage_toast_message)
            }

    /**
     * Launching means the caller never suspends on emit; the category defaults to TOAST.
     */
    internal fun showError(error: RouteError, category: ErrorMessageCategory = TOAST) {
        // Runs in applicationScope on the provider's main dispatcher, so the emission does not
        // depend on the caller's own scope.
        applicationScope.launch(dispatchers.main) {
            _messages.emit(ErrorMessage(category, error))
        }
    }

    fun track(e: RouteError) {
        // The error's own exception is used only when it is an Exception; a null or other
        // Throwable is replaced by a RouteException so something is always logged.
        val error =  e.exception as? Exception ?: RouteException("RouteError")
        val event = e.toErrorEvent()

        // Two paths: track(event) records the plain event, while track(error, params) records the
        // exception with the event's custom params, and records nothing when customParams is null.
        when(e.errorCategory) {
            NO_CONNECTION_ERROR -> eventManager.track(event)
            OUTAGE_ERROR -> eventManager.track(event)
            HTTP_ERROR -> {
                when (val apiError = e.apiError) {
                    null -> event.customParams?.let {
                        eventManager.track(error, it)
                    }
                    is RouteApiError.KnownRouteApiError -> {
                        (if (apiError.error.affectsAppStability || apiError.httpCode >= 500)
                            event.customParams?.let{
                                eventManager.track(error, it)
                            }
                        else
                            eventManager.track(event))
                    }
                    is RouteApiError.UnknownRouteApiError,
                    is RouteApiError.InvalidRouteApiError -> event.customParams?.let {
                        eventManager.track(error, it)
                    }
                }
            }
            EMPTY_ERROR -> event.customParams?.let {
                eventManager.track(error, it)
            }
            UNKNOWN_ERROR -> event.customParams?.let {
                eventManager.track(error, it)
            }
            CUSTOM_ERROR -> {
                // Only an explicit true counts; a null appError or a false flag takes the plain
                // event path.
                if (e.appError?.affectsAppStability == true) {
                    event.customParams?.let{
                        eventManager.track(error, it)
                    }
                } else {
                    eventManager.track(event)
                }
            }
            else -> event.customParams?.let {
                eventManager.track(error, it)
            }
        }
    }
}
