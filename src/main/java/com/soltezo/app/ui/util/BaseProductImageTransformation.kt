/*
 * Passes a loaded bitmap to transformFill with the requested pixel size and a darkening flag that
 * each implementer chooses, along with its own cache key.
 */
package com.soltezo.app.ui.util

import android.graphics.Bitmap
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation
import com.soltezo.app.ui.extensions.transformFill

interface BaseProductImageTransformation : Transformation {
    val addThreePercentBlackOverlay: Boolean

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap =
        input.transformFill(
            pool = null,
            targetWidth = (size.width as? Dimension.Pixels)?.px ?: input.width,
            targetHeight = (size.height as? Dimension.Pixels)?.px ?: input.height,
            darken = addThreePercentBlackOverlay,
        )
}
