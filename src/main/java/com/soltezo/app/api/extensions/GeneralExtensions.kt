package com.soltezo.app.api.extensions

import android.content.Context
import java.util.UUID

/** Retrieves or creates a new anonymous user id for the current install. */
fun Context.getAnonymousUserId(): String {
    // If applicationContext is null, prefs is null and a fresh id is returned unsaved on every
    // call.
    val prefs = applicationContext?.getSharedPreferences(
        "ANONYMOUS_USER_ID",
        Context.MODE_PRIVATE
    )
    var id: String? = prefs?.getString("ANONYMOUS_USER_ID", null)
    // An empty stored id counts as missing and is replaced.
    if (id.isNullOrEmpty()) {
        id = UUID.randomUUID().toString()
        prefs?.edit()?.putString("ANONYMOUS_USER_ID", id)?.apply()
    }
    return id
}
