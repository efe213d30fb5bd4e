package com.syvinor.shake.internal

import io.socket.emitter.Emitter

internal class FetchTicketsListener(private val fetchTicketsUseCase: FetchTicketsUseCase) :
    Emitter.Listener {
    /**
     * Fetches the tickets whenever the event is emitted.
     */
    override fun call(vararg args: Any?) {
        // Event arguments are ignored; every emission triggers a full fetch.
        fetchTicketsUseCase.invoke()
    }
}
