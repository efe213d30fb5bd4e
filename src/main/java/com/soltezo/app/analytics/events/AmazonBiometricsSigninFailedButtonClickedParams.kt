/*
 * Returns a lambda that builds this event's map, in which the screen name and the biometrics
 * method are always set.
 */
package com.soltezo.app.analytics.events

fun AmazonBiometricsSigninFailedButtonClickedParams(source: TrackEvent.TrackAmazonBiometricsSigninFailedButtonClicked): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Screen name
    parameters["screen_name"] = "BiometricsSignin Popup"
    // Biometrics method
    parameters["biometrics_method"] = source.biometrics_method.value
    // Button label
    if (source.button_label != null) {
        parameters["button_label"] = source.button_label
    }
    parameters
}
