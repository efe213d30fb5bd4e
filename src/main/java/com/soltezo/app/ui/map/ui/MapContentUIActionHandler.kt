/*
 * Forwards each map UI action to the view model's handler, synchronously on the caller's thread.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.mapContent.MapUIAction

class MapContentUIActionHandler(private val receiver: MapViewModel) :
    (MapUIAction) -> Unit {
    override fun invoke(action: MapUIAction) {
        receiver.onUIActionPerformed(action)
    }
}
