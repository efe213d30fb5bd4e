/*
 * Returns a lambda that builds this popup's map, in which the screen name and the biometrics
 * method are always present.
 */
package com.soltezo.app.analytics.events

fun AmazonBiometricsSigninFailurePopupViewedParams(source: TrackEvent.TrackAmazonBiometricsSigninFailurePopupViewed): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Screen name
    parameters["screen_name"] = "BiometricsSignin Popup"
    // Biometrics method
    parameters["biometrics_method"] = source.biometrics_method.value
    // Message caption
    if (source.message_caption != null) {
        parameters["message_caption"] = source.message_caption
    }
    parameters
}
