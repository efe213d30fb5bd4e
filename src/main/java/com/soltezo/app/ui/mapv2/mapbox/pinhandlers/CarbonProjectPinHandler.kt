/*
 * Holds the map annotation manager for carbon project pins and names the layout that getPinView
 * inflates for them. It also keeps a string-keyed map of those pins' view bindings.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewCarbonOffsetMapPinBinding
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CarbonProjectPinHandler @AssistedInject constructor(
    @Assisted val viewAnnotationManager: ViewAnnotationManager,
) : ViewAnnotationPin {

    override val layoutResId: Int
        get() = R.layout.view_carbon_offset_map_pin

    val pins = HashMap<String, ViewCarbonOffsetMapPinBinding>()
}
