/*
 * Returns a lambda building the sign-up map with state, provider and the status code copied as is,
 * adding the error message and the account-created flag only when non-null.
 */
package com.soltezo.app.analytics.events

fun SignUpParams(source: TrackEvent.SignUp): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()

    parameters["state"] = source.state.value

    parameters["provider"] = source.provider.value

    parameters["statusCode"] = source.statusCode

    // If there is an error message
    if (source.errorMessage != null) {
        parameters["errorMessage"] = source.errorMessage
    }

    if (source.wasAccountCreated != null) {
        parameters["was_account_created"] = source.wasAccountCreated.toString()
    }
    parameters
}
