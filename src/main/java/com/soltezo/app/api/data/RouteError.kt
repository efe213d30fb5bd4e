/*
 * Describes a failed request or app operation by its category, HTTP code, exception and API or app
 * error, and turns it into UI feedback or an analytics event. The code and debugMessage getters
 * pick the most specific detail present. show hands the error to its ErrorManager in a mode chosen
 * by category. toErrorEvent packs the same details into a string map.
 */
package com.soltezo.app.api.data

import androidx.annotation.StringRes
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.error.ErrorMessageCategory
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.api.model.response.RouteAppError

data class RouteError(
  val errorManager: ErrorManager,
  val errorCategory: RouteErrorCategory,
  val httpCode: Int? = null,
  val exception: Throwable? = null,
  val apiError: RouteApiError? = null,
  val appError: RouteAppError? = null,
  val contextDescription: String? = null
) {

  var customMessage: String = ""
  var customMessageRes: Int? = null
  var icon: Int? = null
  var customPluralMessageRes: Int? = null
  var customPluralMessageQuantity: Int? = null
  val hideExtraInfo = true
  var forcedPresentation = false

  /**
   * Example: with no apiError or appError and httpCode 404, this yields "404"; with nothing set,
   * it is empty.
   */
  val code: String
    get() {
      // Priority 1) apiError.code
      apiError?.code?.let { return it }
      // Priority 2) appError.code;
      appError?.code?.let { return it }
      // Priority 3) httpCode
      // Priority 4) ""
      return httpCode?.toString().orEmpty()
    }

  /**
   * For providing the most available error data. This goes through multiple layers of available
   * error information and uses the first one present.
   */
  val debugMessage: String
    get() {
      // Priority 1) apiError.error.serverMessage
      val resolvedMsg = apiError?.let {
        when (it) {
          is RouteApiError.KnownRouteApiError -> it.error.serverMessage
          is RouteApiError.UnknownRouteApiError -> it.serverMessage
          is RouteApiError.InvalidRouteApiError -> it.body
        }
      }

      // Every message is prefixed with code, so an empty code gives a result starting with " - ".
      resolvedMsg?.let { return "$code - $it" }

      // Priority 2) appError.message;
      appError?.message?.let { return "$code - $it" }

      // Priority 3) exception.message
      exception?.message?.let { return "$code - $it" }

      // Priority 4) errorCategory
      return "$code - $errorCategory"
    }

  /**
   * Show the appropriate UI for the current RouteError.
   *
   * @param showDialog Whether to show a dialog for certain [RouteErrorCategory] or not
   */
  fun show(showDialog: Boolean) {
    val isForcedPresentation = forcedPresentation

    errorManager.apply {
      when (errorCategory) {
        RouteErrorCategory.NO_CONNECTION_ERROR -> {
          // Connectivity errors are shown only when a dialog is requested or presentation is
          // forced. The dialog takes precedence; otherwise nothing is shown.
          val mode = when {
            showDialog -> ErrorMessageCategory.NO_CONNECTION_DIALOG
            isForcedPresentation -> ErrorMessageCategory.TOAST
            else -> null
          }

          mode?.let { mode -> showError(error = this@RouteError, mode) }
        }

        RouteErrorCategory.OUTAGE_ERROR -> {
          val mode = when {
            showDialog -> ErrorMessageCategory.OUTAGE_DIALOG
            isForcedPresentation -> ErrorMessageCategory.TOAST
            else -> null
          }

          mode?.let { mode -> showError(error = this@RouteError, mode) }
        }

        else -> {
          // Other errors always show as a toast, except 401 and 403, which are suppressed unless
          // forcedPresentation is set.
          val shouldShow = (httpCode == 401 || httpCode == 403).not() || isForcedPresentation

          if (shouldShow)
            showError(error = this@RouteError, category = ErrorMessageCategory.TOAST)
        }
      }
    }
  }

  fun toErrorEvent(): TrackEvent.ErrorEvent {
    val data: LinkedHashMap<String, String> = linkedMapOf()
    data["isRouteError"] = "true"
    data["errorCode"] = this.code
    data["message"] = this.debugMessage
    data["errorCategory"] = this.errorCategory.toString()
    // A missing httpCode is recorded as the string "null".
    data["httpCode"] = this.httpCode.toString()

    // A context starting with "http" is treated as the request URL and stored under "url".
    // Otherwise the context is stored under "context", and a null one becomes the string "null".
    if (contextDescription?.startsWith("http") == true) {
      data["url"] = contextDescription
    } else {
      data["context"] = this.contextDescription.toString()
    }

    // A NullPointerException while rendering the trace is swallowed, and the stacktrace entry
    // falls back to an empty string.
    val exceptionStackTrace = try {
      exception?.stackTraceToString()
    } catch (e: NullPointerException) {
      // Noop
      null
    }
    data["stacktrace"] = exceptionStackTrace.orEmpty()

    return TrackEvent.ErrorEvent(customParams = data)
  }

  /**
   * Only records the resource id; customMessage and the plural fields are left unchanged.
   */
  fun changeMessage(@StringRes messageRes: Int) {
    customMessageRes = messageRes
  }

}
