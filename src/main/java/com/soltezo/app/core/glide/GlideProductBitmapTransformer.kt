package com.soltezo.app.core.glide

import java.security.MessageDigest

object GlideProductBitmapTransformer : BaseGlideProductImageTransformation() {
    override val addThreePercentBlackOverlay = true

    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update(javaClass.name.toByteArray())
}

object GlideNightModeProductBitmapTransformer : BaseGlideProductImageTransformation() {
    override val addThreePercentBlackOverlay = false

    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update(javaClass.name.toByteArray())
}
