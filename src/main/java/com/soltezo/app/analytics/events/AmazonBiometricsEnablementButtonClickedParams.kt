/*
 * Returns a lambda building a three-entry map: a fixed screen name, the biometrics method's value
 * and the button label copied as is.
 */
package com.soltezo.app.analytics.events

fun AmazonBiometricsEnablementButtonClickedParams(source: TrackEvent.TrackAmazonBiometricsEnablementButtonClicked): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Screen name
    parameters["screen_name"] = "BiometricsEnablement Popup"
    // Biometrics method
    parameters["biometrics_method"] = source.biometrics_method.value
    // Button label
    parameters["button_label"] = source.button_label
    parameters
}
