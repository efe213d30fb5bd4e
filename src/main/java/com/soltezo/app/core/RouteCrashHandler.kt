package com.soltezo.app.core

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager

import java.lang.Thread.UncaughtExceptionHandler

/**
 * When systemHandler is null, the crash is tracked but not passed on.
 */
class RouteCrashHandler(
    private val systemHandler: UncaughtExceptionHandler?,
    private val eventManager: EventManager,
) : UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        try {
            val crashType = exception.javaClass.toString()
            val crashMessage = exception.message.toString()
            val event = TrackEvent.RouteCrashEvent(crashType, crashMessage)
            eventManager.track(event)
            Thread.sleep(100) // warning, this will pause the current thread (which is crashing anyway)
        } catch (ignored: Throwable) {
            // Failures while tracking are ignored; the crash still goes to the system handler.
        }
        // This runs even if tracking threw above, so normal crash handling still happens after the
        // event.
        systemHandler?.uncaughtException(thread, exception)
    }
}
