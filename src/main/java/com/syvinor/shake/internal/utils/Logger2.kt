package com.syvinor.shake.internal.utils

import android.util.Log
import com.syvinor.shake.LogLevel
import com.syvinor.shake.internal.ServiceRegistry

/**
 * Handles logging messages to different log sinks.
 */
object Logger2 {

    @JvmStatic
    fun isDebug(): Boolean {
        // Always false, so debug messages reach only the log sink, never logcat.
        return false
    }

    /** Logs a debug message. */
    @JvmStatic
    fun logDebug(msg: String) {
        // The sink may be unset, and the message is then dropped unless isDebug is true.
        val sink = ServiceRegistry.getLogSink()
        sink?.log(LogLevel.DEBUG, msg)

        if (isDebug()) {
            Log.d("Shake", msg)
        }
    }

    @JvmStatic
    fun logInfo(msg: String) {
        val sink = ServiceRegistry.getLogSink()
        sink?.log(LogLevel.INFO, msg)

        // Info, warnings and errors go to logcat whether or not a sink is set.
        Log.i("Shake", msg)
    }

    /** Logs a warning message. */
    @JvmStatic
    fun logWarning(msg: String) {
        val sink = ServiceRegistry.getLogSink()
        sink?.log(LogLevel.WARN, msg)

        Log.w("Shake", msg)
    }

    /** Logs a debug message with an accompanying error. */
    @JvmStatic
    fun logDebugWithError(msg: String, error: Throwable?) {
        val sink = ServiceRegistry.getLogSink()
        // The message and the stack trace go on separate lines, and trimIndent strips the
        // literal's indentation.
        sink?.log(
            LogLevel.DEBUG,
            """
     $msg
     ${Log.getStackTraceString(error)}
     """.trimIndent()
        )

        if (isDebug()) {
            Log.d("Shake", msg, error)
        }
    }

    /** Logs an error message. */
    @JvmStatic
    fun logError(msg: String, error: Throwable?) {
        val sink = ServiceRegistry.getLogSink()
        sink?.log(
            LogLevel.ERROR,
            """
     $msg
     ${Log.getStackTraceString(error)}
     """.trimIndent()
        )

        Log.e("Shake", msg, error)
    }

    /** Records an error message with an accompanying error to the log sink only. */
    @JvmStatic
    fun recordError(msg: String, error: Throwable?) {
        // Unlike logError, this writes nothing to logcat.
        val sink = ServiceRegistry.getLogSink()
        sink?.log(
            LogLevel.ERROR,
            """
     $msg
     ${Log.getStackTraceString(error)}
     """.trimIndent()
        )
    }
}
