/*
 * Reacts to a tap on an email row, handing it to the view model's click handler unless that email
 * is connected or pending or the list is being edited.
 */
package com.soltezo.app.ui.profile

import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus

import kotlinx.coroutines.launch

internal class CollectionsProfileEmailClickedRef(
    private val receiver: CollectionsProfileViewModel,
) : (Email) -> Unit {
    override fun invoke(email: Email) {
        if (
            email.connection_status == EmailConnectionStatus.CONNECTED
            || email.connection_status == EmailConnectionStatus.CONNECTION_PENDING
            || receiver.isEditingEmailList.value == true
        ) {
            return
        } else {
            // Runs the handler in viewModelScope on the io dispatcher, so the tap returns at once
            // and the work is cancelled with the view model.
            receiver.viewModelScope.launch(receiver.dispatchers.io) {
                receiver.handleEmailClicked(email)
            }
        }
    }
}
