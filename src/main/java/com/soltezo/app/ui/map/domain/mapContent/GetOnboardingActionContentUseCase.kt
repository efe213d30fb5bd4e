/*
 * Builds the map content for one onboarding action card type: a card whose click, view and close
 * handlers send analytics events, plus a user pin placed from the user's location. Clicking the
 * card or the pin passes the same OnboardingAction to the caller's callback. Closing the card also
 * stores a dismissed VariableOnboardingCard through the repository, on the injected application
 * scope. The pin uses precise coordinates first, then a geocoded address, then a fixed coordinate.
 */
package com.soltezo.app.ui.map.domain.mapContent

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
import com.soltezo.app.ui.map.domain.MapActionCardType
import com.soltezo.app.ui.map.domain.getActionCardType
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import commons.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies are public vals, so OnboardingActionsFlow can read variableOnboardingMapCardFactory
 * from this use case and reach the session manager through it.
 */
class GetOnboardingActionContentUseCase @Inject constructor(
    val variableOnboardingRepository: VariableOnboardingRepository,
    val locationRepository: LocationRepository,
    val settingsRepository: SettingsRepository,
    val variableOnboardingMapCardFactory: VariableOnboardingMapCardFactory,
    val applicationScope: CoroutineScope,
    val dispatchers: CoroutineDispatchProvider,
    val monitoring: MapMonitoring,
    val sessionManager: SessionManager,
    val routeGeocoder: RouteGeocoder,
) {
    /**
     * Suspends only while it resolves the pin position. The three handlers are lambdas that the UI
     * calls later, so their analytics events and the repository write run on interaction, not when
     * the content is built.
     */
    suspend fun createOnboardingActionContent(
        actionCardType: MapActionCardType,
        textColor: Int,
        accentColor: Int,
        dismissible: Boolean,
        userLocation: UserLocation?,
        userImage: String?,
        onUIActionPerformed: (MapUIAction) -> Unit
    ): MapContent.OnboardingAction {
        // One action instance is shared by the card click and the pin click, so both hand the
        // identical action to onUIActionPerformed.
        val mapUIAction = MapUIAction.OnboardingAction(actionCardType)
        // The tap event is sent only when the mapped card type's name is non-empty, but the UI
        // callback runs either way. The close event labels the card with the map enum's own name
        // rather than the mapped type's name.
        val onboardingAction = MapContent.Card.OnboardingAction(
            actionCardType,
            textColor,
            accentColor,
            dismissible,
            onCardClicked = {
                val cardType = actionCardType.getActionCardType.name
                if (cardType.isNotEmpty()) {
                    (monitoring as MapMonitoringImpl).eventManager.track(
                        TrackEvent.Tapped(
                            TappedAction.VARIABLE_ONBOARDING_CARD,
                            mapOf("card_name" to cardType)
                        )
                    )
                }
                onUIActionPerformed(mapUIAction)
            },
            onCardViewed = {
                (monitoring as MapMonitoringImpl).trackEvent(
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
                        it,
                        false,
                        false,
                        false,
                        ShippingStatusTypeValues.UNKNOWN,
                        ViewMethod.SWIPE,
                        when (actionCardType) {
                            // The when is an argument expression with no else branch, so it must
                            // cover every MapActionCardType value, and a new value needs a branch
                            // here. Both default types report ActionCardEventType.DEFAULT. The
                            // `it` passed just above is the value that onCardViewed receives.
                            MapActionCardType.SMART_TRACKING -> ActionCardEventType.SMART_TRACKING
                            MapActionCardType.ORDER_UPDATES -> ActionCardEventType.ORDER_UPDATES
                            MapActionCardType.AMAZON_SYNC -> ActionCardEventType.AMAZON_SYNC
                            MapActionCardType.MY_LOCATION -> ActionCardEventType.MY_LOCATION
                            MapActionCardType.SMART_TRACKING_DISCONNECTED -> ActionCardEventType.SMART_TRACKING_DISCONNECTED
                            MapActionCardType.ORDER_UPDATES_DISCONNECTED -> ActionCardEventType.ORDER_UPDATES_DISCONNECTED
                            MapActionCardType.AMAZON_SYNC_DISCONNECTED -> ActionCardEventType.AMAZON_SYNC_DISCONNECTED
                            MapActionCardType.MY_LOCATION_DISCONNECTED -> ActionCardEventType.MY_LOCATION_DISCONNECTED
                            MapActionCardType.DEFAULT_DISCOVER -> ActionCardEventType.DEFAULT
                            MapActionCardType.DEFAULT_EMPTY_MAP -> ActionCardEventType.DEFAULT
                        }
                    )
                )
            },
            onCloseClicked = {
                (monitoring as MapMonitoringImpl).eventManager.track(
                    TrackEvent.Tapped(
                        TappedAction.DISMISSED_VARIABLE_ONBOARDING_CARD,
                        mapOf("card_name" to actionCardType.name)
                    )
                )
                applicationScope.launch {
                    // The record is keyed by the map enum's name and has dismissed set to true.
                    // OnboardingActionsFlow reads the dismissed flag for each actionCardType to
                    // stop offering this card.
                    val card = VariableOnboardingCard(
                        actionCardType.name,
                        actionCardType.getActionCardType,
                        true
                    )
                    // Runs in a coroutine on applicationScope, so the close handler returns
                    // without waiting for the insert.
                    variableOnboardingRepository.insertVOCard(card)
                }
            }
        )
        // Resolved once, when the content is built. The pin moves only when this method runs
        // again, which OnboardingActionsFlow does on every upstream emission.
        val userPinDisplay = determineUserPinPosition(userLocation)
        val userOnboardingAction = MapContent.MapboxState.User(
            pinPosition = userPinDisplay,
            profileImageUrl = userImage,
            onPinClicked = {
                onUIActionPerformed(mapUIAction)
            }
        )
        return MapContent.OnboardingAction(onboardingAction, userOnboardingAction)
    }

    /**
     * Both checks compare a safe call to true, so a null userLocation skips both and returns the
     * fixed fallback. For example, a non-precise location with hasValidLocation true is geocoded
     * from its longDescription.
     */
    suspend fun determineUserPinPosition(userLocation: UserLocation?): LatLngModel {
        if (userLocation?.isPrecise == true) {
            return LatLngModel(
                userLocation.latitude!!,
                userLocation.longitude!!
            )
        }
        // Without a precise location, geocode the user's address; fall back to a default position
        if (userLocation?.hasValidLocation == true) {
            val address = userLocation.longDescription
            // A null geocoder result also falls back to the fixed coordinate, so callers always
            // get a non-null position.
            return routeGeocoder.getLatLon(address)
                ?.let { LatLngModel(it.first, it.second) }
                ?: LatLngModel(40.43081, -111.874459)
        }
        return LatLngModel(40.43081, -111.874459)
    }
}
