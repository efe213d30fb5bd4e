/*
 * Sets an accessibility state description chosen by the checked flag fixed at construction.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

class ToggleStateDescription(
    val checked: Boolean,
    val checkedDescription: String,
    val uncheckedDescription: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // True picks checkedDescription and false picks uncheckedDescription; the choice cannot
        // change after construction.
        receiver.stateDescription = if (checked) checkedDescription else uncheckedDescription
    }
}
