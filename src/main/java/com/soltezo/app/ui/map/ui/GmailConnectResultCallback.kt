/*
 * Passes the Gmail connect activity result to the connection use case, tagging the email connect
 * card as its origin and supplying the view model's OAuth success handler as the success callback.
 */
package com.soltezo.app.ui.map.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltezo.app.analytics.events.CustomOpenedFromValues

class GmailConnectResultCallback(
    private val fragment: MapFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.gmailConnectionUseCase.invoke(
            fragment,
            result,
            CustomOpenedFromValues.EMAIL_CONNECT_CARD.value,
            { fragment.viewModel.handleOAuthSuccess() },
        )
    }
}
