/*
 * For each Email emitted, shows a confirmation popup asking to remove it, with a confirm button
 * bound to CollectionsProfileRemoveEmailConfirmAction for that email and a cancel button that has
 * no action.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.R
import com.soltezo.app.api.model.Email
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import kotlinx.coroutines.flow.FlowCollector

class RemoveEmailCollector(val fragment: CollectionsProfileFragment) : FlowCollector<Email> {
    override suspend fun emit(value: Email) {
        val email = value
        val title = fragment.getString(R.string.remove_email)
        val message = fragment.getString(R.string.delete_order_associated_with_email)
        val confirmText = fragment.getString(R.string.remove)
        // The emitted email is captured in the action, so each popup's confirm button refers to
        // the email that triggered it.
        val action = CollectionsProfileRemoveEmailConfirmAction(fragment, email)
        val button = CdsPopupButton(confirmText, action)
        val cancelText = fragment.getString(R.string.cancel)
        fragment.cdsConfirmationPopup(
            title,
            message,
            positiveButton = button,
            negativeButton = CdsPopupButton(cancelText)
        )
    }
}
