/*
 * Product image transformation that leaves out the darkening overlay and uses its class name as
 * the cache key.
 */
package com.soltezo.app.ui.util

object NightModeProductImageTransformation : BaseProductImageTransformation {
    override val addThreePercentBlackOverlay: Boolean = false

    override val cacheKey: String
        get() = NightModeProductImageTransformation::class.java.name
}
