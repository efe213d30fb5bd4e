/*
 * Shows the loading indicator, then merges map orders, the session user, location, onboarding
 * cards, the notifications-ever-enabled setting and projects into one MapApiData, each stage
 * adding a field through copy. Permission and card-update flows add no data and only cause a fresh
 * emission. The empty collect is what starts the chain, and this function stays suspended while it
 * runs.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.api.model.User
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.VariableOnboardingCard
import com.soltezo.app.location.repositories.model.UserLocation
import kotlinx.coroutines.flow.combine

suspend fun MapV2ViewModel.observeMap() {
    loadingIndicator.show()
    // combine emits only after every source has emitted at least once, then emits again on each
    // later value from any source.
    orderRepository
        .observeMapOrders()
        .combine(sessionManager.userFlow) { orders: List<OrderInfo>, user: User? ->
            val hasPrimaryGmailNotConnected = run {
                // The setter runs before the property is read, so the value captured reflects this
                // emission's user.
                setPrimaryGmailNotConnected(user)
                checkDisconnections(user)
                primaryGmailNotConnected
            }
            MapApiData(
                primaryGmailNotConnected = hasPrimaryGmailNotConnected,
                user = user,
                orders = orders
            )
        }.combine(notificationPermissionGranted) { data, _ -> data }
        .combine(
            locationRepository
                .observeUserLocation()
        ) { data: MapApiData, location: UserLocation? ->
            data.copy(
                userLocation = location?.toSafePair(routeGeocoder)
                    ?.let { location.copy(latitude = it.first, longitude = it.second) })
        }.combine(
            variableOnboardingRepository
                .observeVOCards()
        ) { data: MapApiData, cards: List<VariableOnboardingCard> ->
            data.copy(cardsV3 = cards)
        }
        .combine(settingsRepository.notificationsEverEnabled)
        { data: MapApiData, notificationsEverEnabled: Boolean ->
            data.copy(notificationEverEnabled = notificationsEverEnabled)
        }
        .combine(projectRepository.observeProjects()) { data: MapApiData, projects ->
            data.copy(projects = projects)
        }
        .combine(mapCardSettings.updateMapCards) { data: MapApiData, _ ->
            data
        }
        // The combined values are only collected to keep the chain running.
        .collect { }
}
