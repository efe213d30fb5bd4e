/*
 * Holds one carousel state and an optional blurred background in a single instance per
 * activity-retained scope, so every screen that injects it reads the same values.
 */
package com.soltezo.app.ui.mapv2.engage

import androidx.compose.ui.graphics.ImageBitmap
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetMapEngageProductCarouselDataUseCase @Inject constructor() {
    
    var productData: MapEngageProductCarouselState = MapEngageProductCarouselState()
        set(value) {
            field = value
        }
    
    var blurredBackground: ImageBitmap? = null
        set(value) {
            field = value
        }
}
