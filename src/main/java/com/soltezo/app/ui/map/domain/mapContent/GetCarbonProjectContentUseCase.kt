/*
 * Turns the repository's project stream into map content for at most one carbon project. Each
 * emission becomes a list with zero or one entry, pairing a card with a map pin for the same
 * project. Tapping the card or the pin reports a CarbonProjectClicked action through the caller's
 * callback. Card taps, views and closes also send tracking events. Closing the card marks the
 * project dismissed in the repository, so later emissions from the repository leave it out.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.analytics.events.CardType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.ViewMethod
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.tracker.repositories.ProjectRepository
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl

import commons.trackEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The application scope and IO dispatcher are used only for the dismissal write launched from the
 * card's close handler.
 */
class GetCarbonProjectContentUseCase @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val dispatchers: CoroutineDispatchProvider,
    private val applicationScope: CoroutineScope,
    monitoring: MapMonitoringImpl,
) {
    /**
     * Stored as the interface type; each tracking lambda casts it back to MapMonitoringImpl to
     * call the imported trackEvent.
     */
    private val monitoring: MapMonitoring = monitoring

    /**
     * Returns a flow that does nothing until collected; the callback is captured by every card and
     * pin built from each emission.
     */
    operator fun invoke(
        onUIActionPerformed: (MapUIAction) -> Unit,
    ): Flow<List<MapContent.CarbonProject>> {
        return projectRepository.observeProjects().map { projects ->
            // Only the first project whose card has not been dismissed is shown
            projects.filterNot { it.cardDismissed }
                .firstOrNull()
                ?.let { project ->
                    val card = MapContent.Card.CarbonProject(
                        id = project.id,
                        title = project.cardTitle,
                        subtitle = project.cardSubtitle,
                        onCardClicked = {
                            (monitoring as MapMonitoringImpl).trackEvent(TrackEvent.CarbonNeutralShippingMapCardTapped)
                            onUIActionPerformed(MapUIAction.CarbonProjectClicked(projectId = project.id))
                        },
                        onCardViewed = { mapCardIndex: Int ->
                            (monitoring as MapMonitoringImpl).trackEvent(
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
                                    mapCardIndex,
                                    null,
                                    null,
                                    null,
                                    null,
                                    ViewMethod.SWIPE,
                                    null,
                                )
                            )
                        },
                        onCloseClicked = {
                            (monitoring as MapMonitoringImpl).trackEvent(TrackEvent.CarbonNeutralShippingMapCardClosed)
                            applicationScope.launch(dispatchers.io) {
                                // Launched in the application scope and not awaited, so the card
                                // only disappears once the repository emits a list with this
                                // project dismissed.
                                projectRepository.updateProjectDismissed(project.id, true)
                            }
                        },
                    )
                    // The pin uses the same project id as the card; tapping it sends the same
                    // click action but no tracking event.
                    val mapboxCard = MapContent.MapboxState.CarbonProject(
                        projectId = project.id,
                        iconUrl = project.iconUrl,
                        iconTitle = project.iconTitle,
                        iconSubtitle = project.iconSubtitle,
                        location = project.location,
                        onPinClicked = { onUIActionPerformed(MapUIAction.CarbonProjectClicked(projectId = project.id)) },
                    )
                    // For example, projects [A dismissed, B, C] give a list holding only B; if
                    // every project is dismissed or there are none, the result is an empty list.
                    listOf(MapContent.CarbonProject(project.id, card, mapboxCard))
                }.orEmpty()
        }
    }
}
