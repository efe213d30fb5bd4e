/*
 * Every emitted intent is passed to the fragment's launcher, once per emission.
 */
package com.soltezo.app.ui.map.ui

import android.content.Intent
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Intent>.collectOAuthIntents(fragment: MapFragment) {
    collect { intent ->
        fragment.chooseGmailLauncher.launch(intent)
    }
}
