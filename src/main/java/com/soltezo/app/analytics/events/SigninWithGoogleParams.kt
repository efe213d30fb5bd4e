/*
 * Returns a lambda building the Google sign-in map: the fixed provider, the state and the status
 * code are always set, plus the account-created flag as a string when non-null.
 */
package com.soltezo.app.analytics.events

fun SigninWithGoogleParams(source: TrackEvent.SigninWithGoogle): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()

    // Provider
    parameters["Provider"] = "Google"

    // Sign In State
    parameters["state"] = source.state.value

    // Status Code
    parameters["statusCode"] = source.statusCode

    if (source.wasAccountCreated != null) {
        parameters["was_account_created"] = source.wasAccountCreated.toString()
    }
    parameters
}
