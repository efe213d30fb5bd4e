/*
 * Reacts to the photo picker's string result for the profile screen: two sentinel strings mark
 * cancellation and failure, and any other value is passed with the context to the view model.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.model.response.RouteAppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionsProfilePhotoPickerResult(
    val fragment: CollectionsProfileFragment
) : Function1<String, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: String) {
        val viewModel = fragment.viewModel
        // requireContext runs before the checks, so it throws for any result, even a cancelled
        // one, if the fragment is not attached.
        val context = fragment.requireContext()
        // A cancelled picker is ignored; an error is reported, anything else is handled in the background.
        if (result != "PHOTO_PICKER_CANCELLED") {
            if (result == "PHOTO_PICKER_ERROR") {
                viewModel.errorManager.makeAppError(RouteAppError.PHOTO_CROPPER_ERROR).show(false)
            } else {
                viewModel.loadingIndicator.show()
                viewModel.handlePhotoPickerResult(context, result)
            }
        }
    }
}
