package com.soltezo.app.core.services.logger

/**
 * Public interface which provides an abstraction service on top of logging frameworks for use with
 * error reporting.
 *
 */
interface LoggerProvider {
    /**
     * Receive informational log events.
     *
     * @param message Message that should be logged.
     */
    fun info(message: String)

    /**
     * Receive error log events.
     *
     * @param message Message that should be logged.
     */
    fun error(message: String)
}
