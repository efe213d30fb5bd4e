/*
 * Forwards the Gmail account-chooser activity result to the view model's Gmail connection use
 * case, passing a launcher for any follow-up permission intent and an empty two-argument callback.
 */
package com.soltezo.app.ui.mapv2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ChooseGmailResultCallback(private val fragment: MapV2Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(chooseGmailResult: ActivityResult) {
        fragment.mapV2ViewModel.gmailConnectionUseCase.handleChooseGmailResult(
            fragment,
            chooseGmailResult,
            LaunchGmailPermissionIntent(fragment),
            { _, _ -> },
        )
    }
}
