/*
 * Builds ShakeHomeViewModel instances for ViewModelProvider, passing along the application,
 * mappers and use cases given to this factory. Any other requested class is rejected with an
 * IllegalArgumentException.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ShakeHomeViewModelFactory(
    private val application: Application,
    private val pendingItemMapper: PendingItemMapper,
    private val ticketItemMapper: TicketItemMapper,
    private val getBrandingUseCase: GetBrandingUseCase,
    private val observeBrandingUseCase: ObserveBrandingUseCase,
    private val fetchTicketsUseCase: FetchTicketsUseCase,
    private val observeTicketsUseCase: ObserveTicketsUseCase,
    private val observePendingTicketsUseCase: ObservePendingTicketsUseCase,
    private val submitNewTicketUseCase: InvocationDataUpdater
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts a request for ShakeHomeViewModel or for any of its supertypes,
        // such as ViewModel itself.
        return if (modelClass.isAssignableFrom(ShakeHomeViewModel::class.java)) {
            // The cast to T is unchecked. It holds because the check above ensures that T is
            // ShakeHomeViewModel or one of its supertypes.
            ShakeHomeViewModel(
                application,
                pendingItemMapper,
                ticketItemMapper,
                getBrandingUseCase,
                observeBrandingUseCase,
                fetchTicketsUseCase,
                observeTicketsUseCase,
                observePendingTicketsUseCase,
                submitNewTicketUseCase
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
