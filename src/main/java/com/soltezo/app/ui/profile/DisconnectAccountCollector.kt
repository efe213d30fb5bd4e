/*
 * For each Unit collected, shows a confirmation popup about disconnecting the Amazon account, with
 * a confirm button bound to CollectionsProfileRemoveAmazonConfirmAction and a cancel button that
 * has no action.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.R
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup
import kotlinx.coroutines.flow.FlowCollector

class DisconnectAccountCollector(val fragment: CollectionsProfileFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val title = fragment.getString(R.string.disconnect_account_question)
        val message = fragment.getString(R.string.amazon_disconnect_warning)
        val confirmText = fragment.getString(R.string.disconnect_account)
        // A new confirm action is built for each emission, so each popup carries its own action.
        val action = CollectionsProfileRemoveAmazonConfirmAction(fragment)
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
