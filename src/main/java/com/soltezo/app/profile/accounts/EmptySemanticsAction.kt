/*
 * Semantics block that sets no properties, so a semantics modifier built from it adds nothing.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
