/*
 * Product image transformation that applies the darkening overlay and is cached under its class
 * name.
 */
package com.soltezo.app.ui.util

object ProductImageTransformation : BaseProductImageTransformation {
    override val addThreePercentBlackOverlay: Boolean = true

    override val cacheKey: String
        get() = ProductImageTransformation::class.java.name
}
