package com.soltezo.app.api

import android.content.Context

/**
 * Holds only the application context; declares no behavior of its own.
 */
class GoogleTokenCleaner(
    val appContext: Context,
) {
}
