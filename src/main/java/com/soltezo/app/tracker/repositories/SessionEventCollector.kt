package com.soltezo.app.tracker.repositories

import com.soltezo.app.api.SessionManager

import kotlinx.coroutines.flow.FlowCollector

/** Clears all cached orders once the session is destroyed. */
class SessionEventCollector(
    private val repository: OrderRepositoryImpl,
) : FlowCollector<SessionManager.Event> {
    override suspend fun emit(value: SessionManager.Event) {
        // Every other session event is ignored; only destroying the session wipes the cached
        // orders.
        if (value == SessionManager.Event.DESTROY_SESSION) {
            repository.deleteAllOrders()
        }
    }
}
