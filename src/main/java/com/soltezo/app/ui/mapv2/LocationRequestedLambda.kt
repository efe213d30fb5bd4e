/*
 * Serves two roles picked by classId: 0 passes a UserLocation to the fragment's view model, and
 * any other id hands an Event's unhandled content to the owner function.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.core.model.Event
import com.soltezo.app.location.repositories.model.UserLocation

class LocationRequestedLambda(
    private val classId: Int,
    private val owner: Any,
) : Function1<Any?, Any> {
    override fun invoke(item: Any?): Any =
        when (classId) {
            0 -> {
                // The item and owner casts throw ClassCastException if they don't match classId.
                val userLocation = item as UserLocation
                val fragment = owner as MapV2Fragment
                fragment.mapV2ViewModel.updateLocation(userLocation)
                Unit
            }

            else -> {
                val event = item as Event<*>
                @Suppress("UNCHECKED_CAST")
                val handler = owner as Function1<Any, Unit>
                event.getContentIfNotHandled()?.let(handler::invoke)
                Unit
            }
        }
}
