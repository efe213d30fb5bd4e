package com.syvinor.shake.internal

import io.socket.emitter.Emitter

internal class TicketsSocketListener(
    private val fetchTicketsUseCase: FetchTicketsUseCase
) : Emitter.Listener {

    private var callCount = 0

    fun resetCount() {
        callCount = 0
    }

    override fun call(vararg args: Any?) {
        // The first event after a reset does not trigger a fetch
        callCount += 1
        // After a reset, events 1, 2 and 3 give fetches on 2 and 3.
        if (callCount > 1) {
            fetchTicketsUseCase.execute()
        }
    }

}
