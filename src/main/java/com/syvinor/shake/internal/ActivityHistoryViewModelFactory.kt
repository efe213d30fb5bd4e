/*
 * Builds ActivityHistoryViewModel instances for a ViewModelProvider, handing over the application,
 * report, optional session store and unread-tickets use case captured at construction. A request
 * for any other class throws IllegalArgumentException.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvinor.shake.internal.domain.models.ShakeReport

internal class ActivityHistoryViewModelFactory(
    private val application: Application,
    private val shakeReport: ShakeReport,
    private val sessionStore: ActivityHistoryLogWriter2?,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ActivityHistoryViewModel,
        // such as ViewModel itself.
        if (modelClass.isAssignableFrom(ActivityHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ActivityHistoryViewModel(
                application,
                shakeReport,
                sessionStore,
                hasUnreadTicketsUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
