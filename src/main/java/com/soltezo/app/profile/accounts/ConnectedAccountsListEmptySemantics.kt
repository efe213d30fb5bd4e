/*
 * A semantics block with an empty body, so applying it sets no properties on the receiver.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ConnectedAccountsListEmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
