/*
 * Builds the onboarding entries for the map screen, each pairing an action card with a user pin
 * state. invoke passes six upstream flows (stored onboarding cards, user location, two
 * notification settings, a signed-in flag and the user's image) into an OnboardingActionsFlow,
 * which calls back into createOnboardingActionContent for every entry it emits. Each card's click,
 * view and close handlers send analytics through the monitoring object, and click and pin taps
 * forward a MapUIAction to the caller's callback. Closing a card also stores it as dismissed
 * through the same repository the flow observes. determineUserPinPosition picks the pin from
 * precise coordinates, a geocoded description or a fixed fallback.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.analytics.events.ActionCardEventType
import com.soltezo.app.analytics.events.CardType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.ShippingStatusTypeValues
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.ViewMethod
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.VariableOnboardingCard
import com.soltezo.app.growth.repositories.VariableOnboardingRepository
import com.soltezo.app.location.repositories.LocationRepository
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.settings.repositories.SettingsRepository
import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.ui.map.mapv2.getActionCardType
import com.soltezo.app.ui.mapv2.VariableOnboardingV3MapV2CardFactoryImpl
import com.soltezo.app.ui.mapv2.events.MapV2Monitoring
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import commons.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import javax.inject.Inject

/**
 * Dependencies are public vals because OnboardingActionsFlow reads
 * variableOnboardingV3MapV2CardFactory, and through it the session manager, from this use case.
 */
class GetOnboardingActionContentUseCase @Inject constructor(
    val variableOnboardingRepository: VariableOnboardingRepository,
    val locationRepository: LocationRepository,
    val settingsRepository: SettingsRepository,
    val variableOnboardingV3MapV2CardFactory: VariableOnboardingV3MapV2CardFactoryImpl,
    val applicationScope: CoroutineScope,
    val dispatchers: CoroutineDispatchProvider,
    monitoring: MapV2MonitoringImpl,
    val sessionManager: SessionManager,
    val routeGeocoder: RouteGeocoder

) {
    /**
     * Exposed as the MapV2Monitoring interface while the constructor takes the implementation; the
     * handlers below cast it back to MapV2MonitoringImpl to reach eventManager and trackEvent.
     */
    val monitoring: MapV2Monitoring = monitoring

    /**
     * Array order is a contract: OnboardingActionsFlow reads and casts the values by index 0 to 5,
     * so adding or reordering entries here must be mirrored there. Nothing runs until the returned
     * flow is collected.
     */
    operator fun invoke(onUIActionPerformed: (MapUIAction) -> Unit): Flow<List<MapContent.OnboardingAction>> =
        OnboardingActionsFlow(
            arrayOf(
                variableOnboardingRepository.observeVOCards(),
                locationRepository.observeUserLocation(),
                settingsRepository.notificationsEverEnabled,
                settingsRepository.areNotificationsEnabledFlow,
                settingsRepository.userDataStore.valuesFlow(UserSettingsKey.HasSignedIn),
                UserImageFlow(sessionManager.userFlow),
            ),
            this,
            onUIActionPerformed
        )

    /**
     * hasAction becomes the card's dismissible flag, and label becomes the pin's profile image
     * URL.
     */
    suspend fun createOnboardingActionContent(
        type: MapV2ActionCardType,
        textColor: Int,
        linkColor: Int,
        hasAction: Boolean,
        location: UserLocation?,
        label: String?,
        onUIActionPerformed: (MapUIAction) -> Unit
    ): MapContent.OnboardingAction {
        // One action instance is shared by the card click and the pin click, so both send the same
        // MapUIAction for this card type.
        val action = MapUIAction.OnboardingAction(type)
        val card = MapContent.Card.OnboardingAction(
            cardType = type,
            titleColor = textColor,
            ctaColor = linkColor,
            dismissible = hasAction,
            onCardClicked = {
                val cardName = type.getActionCardType.name
                if (cardName.isNotEmpty()) {
                    (monitoring as MapV2MonitoringImpl).eventManager.track(
                        TrackEvent.Tapped(
                            TappedAction.VARIABLE_ONBOARDING_CARD,
                            mapOf("card_name" to cardName)
                        )
                    )
                }
                onUIActionPerformed(action)
            },
            onCardViewed = { cardPosition ->
                val eventType = when (type) {
                    // The when has no else branch, so a new MapV2ActionCardType value will not
                    // compile here until it is given an analytics event type.
                    MapV2ActionCardType.SMART_TRACKING -> ActionCardEventType.SMART_TRACKING
                    MapV2ActionCardType.ORDER_UPDATES -> ActionCardEventType.ORDER_UPDATES
                    MapV2ActionCardType.AMAZON_SYNC -> ActionCardEventType.AMAZON_SYNC
                    MapV2ActionCardType.MY_LOCATION -> ActionCardEventType.MY_LOCATION
                    MapV2ActionCardType.SMART_TRACKING_DISCONNECTED -> ActionCardEventType.SMART_TRACKING_DISCONNECTED
                    MapV2ActionCardType.ORDER_UPDATES_DISCONNECTED -> ActionCardEventType.ORDER_UPDATES_DISCONNECTED
                    MapV2ActionCardType.AMAZON_SYNC_DISCONNECTED -> ActionCardEventType.AMAZON_SYNC_DISCONNECTED
                    MapV2ActionCardType.MY_LOCATION_DISCONNECTED -> ActionCardEventType.MY_LOCATION_DISCONNECTED
                    // Both default card types report the same DEFAULT event type, so analytics
                    // cannot tell them apart.
                    MapV2ActionCardType.DEFAULT_DISCOVER,
                    MapV2ActionCardType.DEFAULT_EMPTY_MAP,
                    -> ActionCardEventType.DEFAULT
                }
                (monitoring as MapV2MonitoringImpl).trackEvent(
                    TrackEvent.TrackMapMapCardCardViewed(
                        ScreenViewed.MAP,
                        ScreenType.SCREEN,
                        CardType.VARIABLE_ONBOARDING,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        cardPosition,
                        false,
                        false,
                        false,
                        ShippingStatusTypeValues.UNKNOWN,
                        ViewMethod.SWIPE,
                        eventType
                    )
                )
            },
            onCloseClicked = {
                val cardName = type.name
                (monitoring as MapV2MonitoringImpl).eventManager.track(
                    TrackEvent.Tapped(
                        TappedAction.DISMISSED_VARIABLE_ONBOARDING_CARD,
                        mapOf("card_name" to cardName)
                    )
                )
                applicationScope.launch {
                    // The row id is the type name, so each card type maps to one stored id, and
                    // actionCardType is the stored enum that OnboardingActionsFlow matches on when
                    // reading dismissals.
                    val dismissedCard = VariableOnboardingCard(
                        id = type.name,
                        actionCardType = type.getActionCardType,
                        dismissed = true
                    )
                    // Runs on applicationScope rather than in the coroutine that built the card;
                    // once stored, the next emission of observeVOCards marks this type dismissed
                    // and its card is no longer chosen.
                    variableOnboardingRepository.insertVOCard(dismissedCard)
                }
            }
        )

        // May suspend on geocoding before the pin state can be built.
        val pinPosition = determineUserPinPosition(location)

        // The label passed in comes from UserImageFlow, so the pin shows the user's image or
        // nothing when it is null.
        val mapboxState = MapContent.MapboxState.User(
            pinPosition = pinPosition,
            profileImageUrl = label,
            onPinClicked = { onUIActionPerformed(action) }
        )

        return MapContent.OnboardingAction(card = card, mapboxState = mapboxState)
    }

    /**
     * Precedence: a precise location uses its own coordinates; otherwise a valid location is
     * geocoded from its long description; otherwise, including a null location or a null geocoder
     * result, the fixed default is kept.
     */
    suspend fun determineUserPinPosition(location: UserLocation?): LatLngModel {
        // default pin position
        var pinPosition: LatLngModel = LatLngModel(
            lat = 40.43081, long = -111.874459
        )

        // Relies on a precise location carrying both coordinates; a null latitude or longitude
        // throws here.
        if (location?.isPrecise == true) {
            pinPosition = LatLngModel(
                lat = location.latitude!!, long = location.longitude!!
            )
        } else if (location?.hasValidLocation == true) {
            // The geocoder result is a pair read as latitude first and longitude second.
            routeGeocoder.getLatLon(location.longDescription)?.let {
                pinPosition = LatLngModel(
                    lat = it.first, long = it.second
                )
            }
        }
        return pinPosition
    }

}
