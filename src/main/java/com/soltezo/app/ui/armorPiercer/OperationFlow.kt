/*
 * Exposes the screen's UI state flow as a flow of web-client operations by wrapping each
 * downstream collector in an OperationCollector that receives the emitted states.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.work.AmazonWebClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class OperationFlow(
  private val flow: StateFlow<ArmorPiercerUiState>,
) : Flow<AmazonWebClient.Operation> {
  /**
   * A StateFlow never completes, so this collect ends only by cancellation.
   */
  override suspend fun collect(collector: FlowCollector<AmazonWebClient.Operation>) =
    flow.collect(OperationCollector(collector))
}
