/*
 * Returns a lambda that maps the Boolean permission status to a single "enabled" or "disabled"
 * entry.
 */
package com.soltezo.app.analytics.events

fun SystemNotificationsPermissionParams(
    source: TrackEvent.SystemNotificationsPermission,
): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    if (source.status) {
        parameters["status"] = "enabled"
    } else {
        parameters["status"] = "disabled"
    }
    parameters
}
