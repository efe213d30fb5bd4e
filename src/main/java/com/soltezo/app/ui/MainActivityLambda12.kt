/*
 * Function object dispatched by classId. Id 0 turns an ErrorMessage into user feedback for the
 * main activity. Any other id returns whether VariableOnboardingMapCardFactoryImpl reports an
 * email provider as supported. Toast-category errors become a ToastInfo that joins the activity's
 * route error toast queue. The two dialog categories show their dialog directly and queue nothing.
 */
package com.soltezo.app.ui

import com.soltezo.app.api.error.ErrorMessage
import com.soltezo.app.api.error.ErrorMessageCategory
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.model.response.RouteApiError
import com.soltezo.app.core.extensions.noConnectionDialog
import com.soltezo.app.core.extensions.outageDialog
import com.soltezo.app.ui.map.domain.mapContent.VariableOnboardingMapCardFactoryImpl
import com.soltezo.app.ui.toast.ToastInfo

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class MainActivityLambda12(
    private val classId: Int,
    private val receiver: Any,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (classId) {
      0 -> {
        val message = value as ErrorMessage?
        val activity = receiver as MainActivity
        // A null message or a null category yields neither a toast nor a dialog.
        val errorToastInfo: ToastInfo? = when (message?.category) {
          null -> null

          ErrorMessageCategory.TOAST -> {
            val error = message!!.error
            val customMessageRes = error.customMessageRes
            val apiError = error.apiError
            val defaultApiErrorMessage = if (apiError is RouteApiError.KnownRouteApiError) apiError.error.customMessage else null
            var errorMessage = apiError?.message

            val httpCode = error.httpCode
            // Server errors win over every other text: with httpCode 503, the generic retry
            // message is shown even when customMessage is set.
            if (httpCode != null && httpCode.toInt() in 500..<600){
              errorMessage = activity.getString(com.soltezo.app.R.string.something_went_wrong_try_again)
            }else if (error.customMessage.isNotEmpty()) {
              errorMessage = error.customMessage
            } else if (customMessageRes != null) {
              errorMessage = activity.getString(customMessageRes)
            } else if (defaultApiErrorMessage != null) {
              errorMessage = activity.getString(defaultApiErrorMessage)
            } else if (errorMessage.isNullOrEmpty()) {
              errorMessage = activity.getString(com.soltezo.app.R.string.something_went_wrong_try_again)
            }

            // Extra info appears only when hideExtraInfo is false and the code is non-empty, and
            // it is formatted through the extra-info string.
            val errorCode = error.code.takeIf {
              !error.hideExtraInfo && it.isNotEmpty()
            }?.let {
              activity.getString(com.soltezo.app.R.string.error_message_extra_info, it)
            }

            ToastInfo(
              errorMessage,
              errorCode,
              error.icon
            )
          }

          ErrorMessageCategory.NO_CONNECTION_DIALOG -> {
            activity.noConnectionDialog(activity.eventManager, null)
            null
          }

          ErrorMessageCategory.OUTAGE_DIALOG -> {
            activity.outageDialog(activity.eventManager, null)
            null
          }
        }
        errorToastInfo?.let { errorToastInfo ->
          val routeErrorToast = activity.routeErrorToast
          // The lock keeps the insertion and the current-toast check together.
          synchronized(routeErrorToast) {
            routeErrorToast.toastQueue.add(errorToastInfo)
            val currentToast = routeErrorToast.currentToast
            if (currentToast == null) {
              // With no toast showing, one entry is polled from the queue and shown at once.
              routeErrorToast.toastQueue.poll()?.let { routeErrorToast.showToast(it) }
            } else {
              // Otherwise the visible toast is dismissed, and the new entry stays in the queue.
              currentToast.dismiss()
            }
          }
        }
      }
      else -> {
        val provider = value as EmailProvider
        // This branch returns a Boolean instead of Unit.
        return (receiver as VariableOnboardingMapCardFactoryImpl).getEmailProviderStatus(provider).isSupported()
      }
    }
    return Unit
  }
}
