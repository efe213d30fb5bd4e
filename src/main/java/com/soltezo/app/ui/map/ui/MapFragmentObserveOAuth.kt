package com.soltezo.app.ui.map.ui

import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * Collects the given OAuth [Flow] on behalf of this fragment.
 */
suspend fun MapFragment.observeOAuth(flow: Flow<*>){
    // Suspends until the flow completes, launching the Gmail chooser for each emitted intent.
    @Suppress("UNCHECKED_CAST") (flow as Flow<Intent>).collectOAuthIntents(this)
}
