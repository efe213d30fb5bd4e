/*
 * Runs one of four unrelated actions chosen by classId, casting target to the type that branch
 * expects; a target of the wrong type throws ClassCastException.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.ApplicationObserver
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.databinding.ViewFeedbackShipmentItemBinding
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.emailConnection.addEmail.AddEmailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConnectedAccountsListLambda25(
    private val classId: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // Case 0 treats target itself as a no-argument function and calls it, discarding its
            // result.
            0 -> (target as Function0<*>).invoke()
            1 -> {
                val observer = target as ApplicationObserver
                val block: suspend CoroutineScope.() -> Unit =
                    { observer.locationRepository.updateAppPermissionStatus(PermissionStatus.DENIED) }
                // The permission update runs on the observer's application scope with its io
                // dispatcher, so invoke returns before the repository call finishes.
                observer.applicationScope.launch(observer.dispatchers.io, block = block)
            }
            2 -> {
                val viewModel = (target as AddEmailFragment).viewModel
                // tryEmit does not suspend, so userActionCompleted runs right after it whatever
                // the emit result.
                viewModel._emailConnectedWithSuccess.tryEmit("UNKNOWN_YAHOO_OAUTH_EMAIL")
                viewModel.userActionCompleted()
            }
            else -> {
                // Any other classId treats target as a feedback shipment item binding and makes
                // its merchant image visible.
                val imageViewMerchantImage = (target as ViewFeedbackShipmentItemBinding).imageViewMerchantImage
                imageViewMerchantImage.visible(true)
            }
        }
    }
}
