/*
 * Wraps a flow of carbon offset projects so that each call to collect collects the source once
 * through a new CarbonProjectsCollector, which turns project lists into map content for the given
 * collector. Nothing runs until collect is called.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CarbonProjectsFlow(
  private val source: Flow<List<CarbonOffsetProject>>,
  private val useCase: GetCarbonProjectContentUseCase,
  private val onUIActionPerformed: (MapUIAction) -> Unit,
) : Flow<List<MapContent.CarbonProject>> {
  override suspend fun collect(collector: FlowCollector<List<MapContent.CarbonProject>>) {
    source.collect(
      CarbonProjectsCollector(
        downstream = collector,
        useCase = useCase,
        onUIActionPerformed = onUIActionPerformed,
      ),
    )
  }
}
