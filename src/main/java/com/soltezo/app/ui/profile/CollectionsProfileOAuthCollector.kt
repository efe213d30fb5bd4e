/*
 * Forwards each intent emitted by the OAuth flow to the fragment's Gmail chooser launcher, which
 * starts it for a result.
 */
package com.soltezo.app.ui.profile

import android.content.Intent

import kotlinx.coroutines.flow.FlowCollector

internal class CollectionsProfileOAuthCollector(
    private val fragment: CollectionsProfileFragment,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        fragment.chooseGmailLauncher.launch(value)
    }
}
