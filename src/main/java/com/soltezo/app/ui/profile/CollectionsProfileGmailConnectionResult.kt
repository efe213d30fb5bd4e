/*
 * Handles the result of the Gmail connection activity by invoking the view model's Gmail
 * connection use case with the fragment, the result and the profile screen as the source.
 */
package com.soltezo.app.ui.profile

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltezo.app.analytics.events.CustomOpenedFromValues

class CollectionsProfileGmailConnectionResult(
    val fragment: CollectionsProfileFragment
) : ActivityResultCallback<ActivityResult> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) {
        val gmailConnectionUseCase = fragment.viewModel.gmailConnectionUseCase
        fragment.viewModel
        // The last callback, with id 0, casts its String? argument and returns Unit, so the value
        // passed back is dropped.
        gmailConnectionUseCase.invoke(
            fragment,
            result,
            CustomOpenedFromValues.PROFILE.value,
            IgnoredResultOrNoWarningAlertCheck(0) as (String?) -> Unit
        )
    }
}
