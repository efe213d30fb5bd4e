/*
 * Forwards clicks on the view it is attached to to the carbon project pin's onPinClicked callback.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import android.view.View
import com.soltezo.app.ui.map.domain.mapContent.MapPin

class CarbonProjectClickListener(
    private val project: MapPin.CarbonProject,
) : View.OnClickListener {
    override fun onClick(view: View) {
        project.onPinClicked.invoke()
    }
}
