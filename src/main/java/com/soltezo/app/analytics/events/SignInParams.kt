/*
 * Returns a lambda building the sign-in map, in which state and provider always appear and the
 * other two keys appear only when non-null.
 */
package com.soltezo.app.analytics.events

fun SignInParams(source: TrackEvent.SignIn): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()

    // Sign In State
    parameters["state"] = source.state.value

    // Provider
    parameters["Provider"] = source.provider.value

    // If there is an error message
    if (source.errorMessage != null) {
        parameters["errorMessage"] = source.errorMessage
    }

    if (source.wasAccountCreated != null) {
        // The flag is stored as the string "true" or "false".
        parameters["was_account_created"] = source.wasAccountCreated.toString()
    }
    parameters
}
