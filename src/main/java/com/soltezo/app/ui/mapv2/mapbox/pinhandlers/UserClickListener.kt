/*
 * Forwards a click on a user pin's view to that user's own click callback.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import android.view.View
import com.soltezo.app.ui.map.domain.mapContent.MapPin

internal class UserClickListener(private val user: MapPin.User) : View.OnClickListener {
    override fun onClick(v: View?) = user.onPinClicked()
}
