/*
 * Forwards clicks on the view it is attached to to the user pin's onPinClicked callback.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import android.view.View
import com.soltezo.app.ui.map.domain.mapContent.MapPin

class UserPinClickListener(
    private val user: MapPin.User,
) : View.OnClickListener {
    override fun onClick(view: View) {
        user.onPinClicked.invoke()
    }
}
