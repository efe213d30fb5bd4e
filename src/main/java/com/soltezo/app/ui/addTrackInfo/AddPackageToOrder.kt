/*
 * Attaches a tracking number to the order named by the view model's orderId, then hides the
 * loading indicator and either posts the result or shows an error. A duplicate number gets a
 * dedicated message.
 */
package com.soltezo.app.ui.addTrackInfo

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.core.model.Event

suspend fun AddTrackInfoSharedViewModel.addPackageToOrder(trackingNumber: String) {
    // This suspends in the caller's context; the success value still leaves through postValue, so
    // it may arrive from a background thread.
    val result = orderRepository.addTrackingNumberToExistingOrder(orderId, trackingNumber)
    loadingIndicator.hide()
    when(result) {
        is DataResult.Success -> _operationWasSuccessful.postValue(Event(result.value))
        is DataResult.Failure -> {
            // The API reports a duplicate tracking number through its error message
            if(result.value.errorCategory == RouteErrorCategory.HTTP_ERROR
                    && result.value.apiError?.message?.contains("already exists on shipment ID", ignoreCase = true) == true) {
                eventManager.track(TrackEvent.ViewScreen(ScreenViewed.ALREADY_TRACKING_SHIPMENT_POPUP, null))
                result.value.changeMessage(R.string.error_package_already_being_tracked)
            }
            result.showErrorMessage(true)
        }
    }
}
