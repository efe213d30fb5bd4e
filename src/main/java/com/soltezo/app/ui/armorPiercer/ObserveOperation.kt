/*
 * Suspends collecting operations and hands each one to OperationLoadCollector, which loads it into
 * the web view.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.work.AmazonWebClient
import kotlinx.coroutines.flow.Flow

suspend fun observeOperation(flow: Flow<AmazonWebClient.Operation>, fragment: ArmorPiercerFragment) {
    flow.collect(OperationLoadCollector(fragment))
}
