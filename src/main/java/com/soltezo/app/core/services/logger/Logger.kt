package com.soltezo.app.core.services.logger

/**
 * Interface which supports common logging levels to generic logs.
 *
 */
interface Logger {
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
