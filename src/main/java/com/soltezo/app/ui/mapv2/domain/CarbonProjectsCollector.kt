/*
 * Turns each emitted list of carbon offset projects into at most one map entry, which pairs a card
 * with a map marker for the first project whose card is not dismissed. Card and pin taps both send
 * CarbonProjectClicked through the supplied callback. Card taps, views and closes also send
 * analytics through the use case's monitoring. Closing the card saves the dismissal through the
 * repository, launched on the use case's application scope with its IO dispatcher.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.analytics.events.CardType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.ViewMethod
import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import commons.trackEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state between emissions, so each upstream list is mapped on its own.
 */
internal class CarbonProjectsCollector(
  private val downstream: FlowCollector<List<MapContent.CarbonProject>>,
  private val useCase: GetCarbonProjectContentUseCase,
  private val onUIActionPerformed: (MapUIAction) -> Unit,
) : FlowCollector<List<CarbonOffsetProject>> {
  /**
   * Emits downstream once for every upstream list, even when no project qualifies, so an empty or
   * all-dismissed list replaces earlier content with an empty list.
   */
  override suspend fun emit(value: List<CarbonOffsetProject>) {
    // Only the first project whose card has not been dismissed is shown.
    val carbonProject = value.firstOrNull { !it.cardDismissed }
    val emitValue =
      if (carbonProject != null) {
        // The card's view callback passes its position as the event's index, with a swipe view
        // method.
        val card =
          MapContent.Card.CarbonProject(
            id = carbonProject.id,
            title = carbonProject.cardTitle,
            subtitle = carbonProject.cardSubtitle,
            onCardClicked = {
              trackEvent(
                useCase.monitoring as MapV2MonitoringImpl,
                TrackEvent.CarbonNeutralShippingMapCardTapped,
              )
              onUIActionPerformed(MapUIAction.CarbonProjectClicked(carbonProject.id))
            },
            onCardViewed = { index: Int ->
              trackEvent(
                useCase.monitoring as MapV2MonitoringImpl,
                TrackEvent.TrackMapMapCardCardViewed(
                  ScreenViewed.MAP,
                  ScreenType.SCREEN,
                  CardType.CARBON,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  index,
                  null,
                  null,
                  null,
                  null,
                  ViewMethod.SWIPE,
                  null,
                ),
              )
            },
            onCloseClicked = {
              trackEvent(
                useCase.monitoring as MapV2MonitoringImpl,
                TrackEvent.CarbonNeutralShippingMapCardClosed,
              )
              useCase.applicationScope.launch(useCase.dispatchers.io) {
                // This write is launched rather than awaited, so onCloseClicked returns without
                // waiting for it.
                useCase.projectRepository.updateProjectDismissed(carbonProject.id, true)
              }
            },
          )
        // The marker uses the same project id as the card; a pin tap sends the same action as a
        // card tap but records no analytics event.
        val marker =
          MapContent.MapboxState.CarbonProject(
            projectId = carbonProject.id,
            iconUrl = carbonProject.iconUrl,
            iconTitle = carbonProject.iconTitle,
            iconSubtitle = carbonProject.iconSubtitle,
            location = carbonProject.location,
            onPinClicked = {
              onUIActionPerformed(MapUIAction.CarbonProjectClicked(carbonProject.id))
            },
          )
        listOf(
          MapContent.CarbonProject(
            projectId = carbonProject.id,
            card = card,
            mapboxState = marker,
          ),
        )
      } else {
        emptyList()
      }
    // Suspends until the downstream collector has handled the list, so the upstream emission waits
    // for it.
    downstream.emit(emitValue)
  }
}
