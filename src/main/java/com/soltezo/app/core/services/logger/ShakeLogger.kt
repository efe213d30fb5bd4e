/*
 * Passes each message unchanged to Shake.log, at INFO or ERROR level to match the method called.
 */
package com.soltezo.app.core.services.logger

import com.syvinor.shake.LogLevel
import com.syvinor.shake.Shake
import javax.inject.Inject

/**
 * Logger which forwards log messages to Shake.
 *
 */
class ShakeLogger @Inject constructor() : LoggerProvider {

    override fun info(message: String) = Shake.log(LogLevel.INFO, message)

    override fun error(message: String) = Shake.log(LogLevel.ERROR, message)
}
