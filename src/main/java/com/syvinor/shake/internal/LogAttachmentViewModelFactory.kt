/*
 * Hands the application, index, items, session and unread-ticket use case given to this factory to
 * a new LogAttachmentViewModel.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class LogAttachmentViewModelFactory(
    private val application: Application,
    private val index: Int,
    private val items: ArrayList<DialogTextItem>,
    private val session: ActivityHistoryLogWriter?,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for LogAttachmentViewModel or any of its supertypes, and each call
        // creates a new instance; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(LogAttachmentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LogAttachmentViewModel(application, index, items, session, hasUnreadTicketsUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
