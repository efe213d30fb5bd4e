/*
 * Runs the submit step of the add-track-info screen. In ADD_ORDER mode it creates an order, and in
 * any other mode it adds the tracking number to an order as a package. In both cases it shows the
 * loading indicator first, then launches the call in the view model's scope on its io dispatcher.
 */
package com.soltezo.app.ui.map.mapbox

import androidx.lifecycle.viewModelScope
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoFragment
import com.soltezo.app.ui.addTrackInfo.AddTrackInfoSharedViewModel
import com.soltezo.app.ui.addTrackInfo.addPackageToOrder
import kotlinx.coroutines.launch

class CreateOrderOrAddPackageAction(
    private val fragment: AddTrackInfoFragment
): () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        if (viewModel.mode == AddTrackInfoSharedViewModel.MODE.ADD_ORDER) {
            // These values are copied into locals before the launch, so the coroutine uses the
            // values present when the action was invoked.
            val trackingNumber =viewModel.trackingNumber
            val merchantId = viewModel.merchantId
            val merchantName = viewModel.merchantName
            val trackPackageUrl = viewModel.trackPackageLink
            viewModel.loadingIndicator.show()

            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                // A null tracking number or merchant id becomes an empty string, while the
                // merchant name and link are passed through unchanged.
                viewModel.createOrder(trackingNumber.orEmpty(), merchantId.orEmpty(), merchantName, trackPackageUrl)
            }
        } else {
            // The tracking number must be set in this branch. If it is null, this line throws
            // before the loader is shown.
            val trackingNumber = viewModel.trackingNumber!!
            viewModel.loadingIndicator.show()

            viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                viewModel.addPackageToOrder(trackingNumber)
            }
        }
    }
}
