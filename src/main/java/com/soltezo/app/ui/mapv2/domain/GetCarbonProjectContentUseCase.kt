/*
 * Holds the repository, dispatchers, application scope and monitoring that the carbon project
 * collector uses for analytics and for saving card dismissals. The constructor takes the concrete
 * monitoring class but exposes it only as the MapV2Monitoring type.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.tracker.repositories.ProjectRepository
import com.soltezo.app.ui.mapv2.events.MapV2Monitoring
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class GetCarbonProjectContentUseCase @Inject constructor(
  val projectRepository: ProjectRepository,
  val dispatchers: CoroutineDispatchProvider,
  val applicationScope: CoroutineScope,
  monitoring: MapV2MonitoringImpl,
) {
  val monitoring: MapV2Monitoring = monitoring
}
