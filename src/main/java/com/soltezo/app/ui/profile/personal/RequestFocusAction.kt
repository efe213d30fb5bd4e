/*
 * Asks the held focus requester to move focus each time it is invoked.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.ui.focus.FocusRequester

class RequestFocusAction(val requester: FocusRequester) : () -> Unit {

    override fun invoke() {
        requester.requestFocus()
    }
}
