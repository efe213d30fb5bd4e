/*
 * Forwards a click on a carbon project pin's view to that project's own click callback.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import android.view.View
import com.soltezo.app.ui.map.domain.mapContent.MapPin

internal class CarbonProjectClickListener(
    private val project: MapPin.CarbonProject
) : View.OnClickListener {
    override fun onClick(v: View?) = project.onPinClicked()
}
