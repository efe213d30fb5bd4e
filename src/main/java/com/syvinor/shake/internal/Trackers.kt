package com.syvinor.shake.internal

import com.syvinor.shake.LogLevel
import com.syvinor.shake.internal.domain.models.LogEvent
import com.syvinor.shake.internal.domain.models.NetworkRequest
import com.syvinor.shake.internal.utils.DateUtils2
import java.util.concurrent.CopyOnWriteArrayList

fun interface LogSink {
    fun log(level: LogLevel, message: String)
}

/** Keeps the SDK's and the app's log lines for the activity history. */
class LogTracker : LogSink {
    val logEvents = CopyOnWriteArrayList<LogEvent>()

    override fun log(level: LogLevel, message: String) {
        logEvents.add(LogEvent().apply {
            this.level = level.name
            this.message = message
            timestamp = DateUtils2.currentTimestamp()
        })
    }
}

class NetworkTracker {
    val networkRequests = CopyOnWriteArrayList<NetworkRequest>()
}
