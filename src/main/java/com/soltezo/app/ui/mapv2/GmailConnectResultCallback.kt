/*
 * Passes the Gmail authorization activity result to the view model's Gmail connection use case,
 * tagged with the email-connect-card origin value and with HandleGmailOAuthSuccess as the
 * callback.
 */
package com.soltezo.app.ui.mapv2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltezo.app.analytics.events.CustomOpenedFromValues

class GmailConnectResultCallback(private val fragment: MapV2Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(authResult: ActivityResult) {
        fragment.mapV2ViewModel.gmailConnectionUseCase.invoke(
            fragment,
            authResult,
            CustomOpenedFromValues.EMAIL_CONNECT_CARD.value,
            HandleGmailOAuthSuccess(fragment),
        )
    }
}
