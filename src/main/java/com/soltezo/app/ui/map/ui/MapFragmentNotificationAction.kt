/*
 * Returns a value chosen by classId. At 0 it builds a notification object for MapFragment through
 * its notificationFactory. Any other value posts an email-connection navigation event from
 * CollectionsProfileFragment's view model and returns Unit.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.model.Event
import com.soltezo.app.inject.HelperModule
import com.soltezo.app.ui.profile.CollectionsProfileFragment
import com.soltezo.app.ui.profile.CollectionsProfileNavigation

class MapFragmentNotificationAction(
    val fragment: BaseRouteFragment,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when(classId) {
            0 -> {
                val mapFragment = fragment as MapFragment
                return mapFragment.notificationFactory.create(mapFragment)
            }
            else -> {
                (fragment as CollectionsProfileFragment).viewModel._navigation.postValue(
                    Event(
                        CollectionsProfileNavigation.NavDirection(
                            HelperModule.actionToEmailConnectionNavGraph(ConnectionSource.PERSONAL_COLLECTION)
                        )
                    )
                )
                // Unit is returned so this branch satisfies the Any? result type.
                return Unit
            }
        }
    }
}
