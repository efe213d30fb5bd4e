/*
 * Carries the view annotation manager and a string-keyed map of pin bindings for user profile
 * pins, and supplies the pin layout resource that ViewAnnotationPin asks for.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewProfileMapPinBinding
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class UserPinHandler @AssistedInject constructor(
    @Assisted internal val viewAnnotationManager: ViewAnnotationManager,
) : ViewAnnotationPin {
    internal val pins = HashMap<String, ViewProfileMapPinBinding>()

    override val layoutResId get() = R.layout.view_profile_map_pin
}
