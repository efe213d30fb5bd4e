/*
 * Wraps the map-building in a lambda, so each call makes a new map and reads the event's two flags
 * at that moment, not when the factory runs.
 */
package com.soltezo.app.analytics.events

fun AmazonArmorPiercerJavascriptEmailOrPasswordEmptyParams(source: TrackEvent.TrackAmazonArmorPiercerJavascriptEmailOrPasswordEmpty): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Screen name
    parameters["screen_name"] = "Amazon Sign In"
    // is_email_empty message
    if (source.isEmailNullOrBlank) {
        parameters["is_email_empty"] = "Email Empty"
    } else {
        parameters["is_email_empty"] = "Email Not Empty"
    }
    // is_password_empty message
    if (source.isPasswordNullOrBlank) {
        parameters["is_password_empty"] = "Password Empty"
    } else {
        parameters["is_password_empty"] = "Password Not Empty"
    }
    parameters
}
