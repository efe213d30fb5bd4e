/*
 * Collects the intent flow for as long as the calling coroutine runs, passing every intent to an
 * OAuth collector bound to the fragment.
 */
package com.soltezo.app.ui.profile

import android.content.Intent

import kotlinx.coroutines.flow.Flow

internal class CollectionsProfileOAuthObserve(
    private val flow: Flow<Intent>,
    private val fragment: CollectionsProfileFragment,
) {
    internal suspend fun run() {
        flow.collect(CollectionsProfileOAuthCollector(fragment))
    }
}
