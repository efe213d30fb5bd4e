/*
 * Hands the Gmail chooser activity result to the view model's Gmail connection use case, with a
 * launcher action for the map fragment and a no-op two-argument callback.
 */
package com.soltezo.app.ui.map.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ChooseGmailResultCallback(
    private val fragment: MapFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.gmailConnectionUseCase.handleChooseGmailResult(
            fragment,
            result,
            MapFragmentLauncherAction(fragment, 0),
            { _, _ -> },
        )
    }
}
