/*
 * Forwards the web operation from each UI state and drops states whose operation is null, so
 * downstream sees only actual operations.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.work.AmazonWebClient
import kotlinx.coroutines.flow.FlowCollector

internal class OperationCollector<T>(
    private val downstream: FlowCollector<AmazonWebClient.Operation>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ArmorPiercerUiState).operation
            ?.also { downstream.emit(it) }
    }
}
