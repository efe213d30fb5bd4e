/*
 * Returns a lambda building a two-entry map: the fixed sign-in screen name and the biometrics
 * method's value, read when the lambda runs.
 */
package com.soltezo.app.analytics.events

fun AmazonBiometricsSigninPopupViewedParams(source: TrackEvent.TrackAmazonBiometricsSigninPopupViewed): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Screen name
    parameters["screen_name"] = "Amazon Sign In"
    // Biometrics method
    parameters["biometrics_method"] = source.biometrics_method.value
    parameters
}
