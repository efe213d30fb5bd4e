/*
 * Holds everything loaded for the map screen: the user, orders, projects, location, onboarding
 * cards and two flags. Each field is optional or false by default, so a partial result can still
 * be built.
 */
package com.soltezo.app.ui.map.data

import com.soltezo.app.api.model.User
import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.VariableOnboardingCard
import com.soltezo.app.location.repositories.model.UserLocation

/**
 * Every field has a default, so callers can set only the parts they have loaded.
 */
internal data class MapApiData(
    val primaryGmailNotConnected: String? = null,
    val user: User? = null,
    val orders: List<OrderInfo>? = null,
    val projects: List<CarbonOffsetProject>? = null,
    val userLocation: UserLocation? = null,
    val cardsV3: List<VariableOnboardingCard>? = null,
    val notificationEverEnabled: Boolean = false,
    val shouldFilterInactiveOrders: Boolean = false,
)
