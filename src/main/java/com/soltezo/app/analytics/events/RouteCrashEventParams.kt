/*
 * Returns a lambda mapping the crash exception and message under keys that contain spaces and
 * capitals.
 */
package com.soltezo.app.analytics.events

fun RouteCrashEventParams(source: TrackEvent.RouteCrashEvent): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["Crash Exception"] = source.crashException
    parameters["Crash Message"] = source.crashMessage
    parameters
}
