/*
 * Builds the starting MapApiData from the order pages and the active user, after first letting the
 * view model update its primary-Gmail flag and disconnection checks for that user.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.api.model.User
import com.soltezo.app.ui.map.data.MapApiData

internal class MapApiDataFromUser(private val model: MapViewModel) : suspend (List<Any>, User?) -> MapApiData {
    override suspend operator fun invoke(orderPages: List<Any>, activeUser: User?): MapApiData {
        // This runs before the return reads model.primaryGmailNotConnected, so any change it makes
        // to that property is what gets stored.
        model.setPrimaryGmailNotConnected(activeUser)
        model.checkDisconnections(activeUser)
        return MapApiData(model.primaryGmailNotConnected, activeUser, orderPages as List<com.soltezo.app.database.model.OrderInfo>)
    }
}
