/*
 * Launches each emitted value, which must be an Intent, through the fragment's
 * chooseGmailLauncher.
 */
package com.soltezo.app.ui.mapv2

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

internal class OAuthIntentCollector(val fragment: MapV2Fragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val intent = value as Intent
        fragment.chooseGmailLauncher.launch(intent)
    }
}
