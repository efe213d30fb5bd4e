/*
 * Marks the semantics node it is applied to as a heading for accessibility services.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

class HeadingSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
