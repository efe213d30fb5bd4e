/*
 * Records a card-viewed analytics event for the given card position. The event marks the map
 * screen, the you-have-packages card type and the swipe view method, and every other field is
 * null.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.analytics.events.CardType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.ViewMethod
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import commons.trackEvent

class GodViewCardViewedHandler(
    private val useCase: GetGodViewContentUseCase,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // This cast succeeds because GetGodViewContentUseCase only accepts MapV2MonitoringImpl,
        // and trackEvent is called on that implementation type.
        val monitoring = useCase.monitoring as MapV2MonitoringImpl
        // The event arguments are positional, so the position must stay in its slot among the
        // nulls.
        monitoring
            .trackEvent(
                TrackEvent.TrackMapMapCardCardViewed(
                    ScreenViewed.MAP,
                    ScreenType.SCREEN,
                    CardType.YOU_HAVE_PACKAGES,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    position,
                    null,
                    null,
                    null,
                    null,
                    ViewMethod.SWIPE,
                    null,
                ),
            )
    }
}
