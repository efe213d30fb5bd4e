/*
 * Returns a lambda building the email sign-in map with a fixed provider, the state, and the
 * account-created flag when it is non-null.
 */
package com.soltezo.app.analytics.events

fun SigninWithEmailParams(source: TrackEvent.SigninWithEmail): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()

    // Provider
    parameters["Provider"] = "Email"

    // Sign In State
    parameters["state"] = source.state.value

    if (source.wasAccountCreated != null) {
        parameters["was_account_created"] = source.wasAccountCreated.toString()
    }
    parameters
}
