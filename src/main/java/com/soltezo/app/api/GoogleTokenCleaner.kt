/*
 * Only holds an injected application Context and declares no behaviour.
 */
package com.soltezo.app.api

import android.content.Context
import javax.inject.Inject

class GoogleTokenCleaner @Inject constructor(
    val appContext: Context,
) {
}
