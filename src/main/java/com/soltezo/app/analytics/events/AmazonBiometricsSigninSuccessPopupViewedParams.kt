/*
 * Returns a lambda building a two-entry map whose keys and screen name match the failure popup's
 * map when that one has no caption.
 */
package com.soltezo.app.analytics.events

fun AmazonBiometricsSigninSuccessPopupViewedParams(source: TrackEvent.TrackAmazonBiometricsSigninSuccessPopupViewed): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Screen name
    parameters["screen_name"] = "BiometricsSignin Popup"
    // Biometrics method
    parameters["biometrics_method"] = source.biometrics_method.value
    parameters
}
