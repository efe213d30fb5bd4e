/*
 * Returns a lambda building the Microsoft sign-in map with a fixed provider, the state, and the
 * account-created flag only when it is non-null.
 */
package com.soltezo.app.analytics.events

fun SigninWithMicrosoftParams(source: TrackEvent.SigninWithMicrosoft): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    // Provider
    parameters["Provider"] = "Microsoft"
    // Sign In State
    parameters["state"] = source.state.value

    if (source.wasAccountCreated != null) {
        parameters["was_account_created"] = source.wasAccountCreated.toString()
    }
    parameters
}
