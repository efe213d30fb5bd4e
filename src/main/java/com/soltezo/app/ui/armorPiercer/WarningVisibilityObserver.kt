/*
 * Collects the given flow with a WarningVisibilityCollector bound to the fragment. observe
 * suspends until the flow completes or its coroutine is cancelled.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.work.AmazonWebClient
import kotlinx.coroutines.flow.Flow

class WarningVisibilityObserver(
    private val warningVisibilityFlow: Flow<Boolean?>,
    private val fragment: ArmorPiercerFragment,
    private val amazonWebClient: AmazonWebClient
) {
    suspend fun observe() {
        warningVisibilityFlow.collect(WarningVisibilityCollector(fragment, amazonWebClient))
    }
}
