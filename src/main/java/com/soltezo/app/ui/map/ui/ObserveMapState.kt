/*
 * Builds the map state by chaining combine over orders, user, permission, location, onboarding
 * cards, notification history, projects and map card updates, each stage folding one source into
 * the previous stage's result. combine emits once every upstream has emitted, then on any change,
 * using latest values.
 */
package com.soltezo.app.ui.map.ui

import kotlinx.coroutines.flow.combine

internal suspend fun MapViewModel.observeMapState() {
    loadingIndicator.show()
    // Collected values are discarded, so all work happens in the combineWith functions; this
    // suspends until the flows end or the coroutine is cancelled.
    orderRepository.observeMapOrders()
        .combine(sessionManager.getUserFlow()) { orders, user -> combineOrdersWithUser(orders, user) }
        .combine(notificationPermissionGranted) { state, granted -> combineWithPermission(state, granted) }
        .combine(locationRepository.observeUserLocation()) { state, location -> combineWithLocation(state, location) }
        .combine(variableOnboardingRepository.observeVOCards()) { state, cards -> combineWithOnboardingCards(state, cards) }
        .combine(settingsRepository.notificationsEverEnabled) { state, everEnabled -> combineWithNotifications(state, everEnabled) }
        .combine(projectRepository.observeProjects()) { state, projects -> combineWithProjects(state, projects) }
        .combine(mapCardSettings.updateMapCards) { state, updateMapCards -> combineWithMapCards(state, updateMapCards) }
        .collect { }
}
