/*
 * Gives Glide product-image transformations one shared `transform` that hands the bitmap, pool and
 * target size to `transformFill`, while each subclass only chooses whether the overlay flag is
 * set.
 */
package com.soltezo.app.core.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.soltezo.app.ui.extensions.transformFill

abstract class BaseGlideProductImageTransformation : BitmapTransformation() {

    public final override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        toTransform.transformFill(pool, outWidth, outHeight, addThreePercentBlackOverlay)

    /**
     * Subclasses decide this flag, and it is read on every transform; `transform` itself is final,
     * so the flag is the only thing a subclass can change.
     */
    abstract val addThreePercentBlackOverlay: Boolean
}
