/*
 * Receives the result of the Gmail account chooser activity and hands it, with the fragment and
 * two callbacks, to the view model's Gmail connection use case, which decides what follows.
 */
package com.soltezo.app.ui.profile

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltezo.app.feature.email.connection.GmailConnectionUseCaseExternalSyntheticLambda1
import com.soltezo.app.ui.core.SessionManagerUIFragmentExternalSyntheticLambda0

class CollectionsProfileChooseGmailResult(
    val fragment: CollectionsProfileFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val gmailConnectionUseCase = fragment.viewModel.gmailConnectionUseCase
        // The view model and use case are read when the result arrives, and the two callbacks are
        // built fresh for each result.
        gmailConnectionUseCase.handleChooseGmailResult(
            fragment,
            result,
            SessionManagerUIFragmentExternalSyntheticLambda0(fragment, 1),
            GmailConnectionUseCaseExternalSyntheticLambda1()
        )
    }
}
