/*
 * Builds Glide image requests that send a fixed Referer and a User-Agent. The User-Agent falls
 * back to "Android" when the system property is absent.
 */
package com.soltezo.app.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

val userAgentString: String? = System.getProperty("http.agent")

fun String.addHeadersToUrl() = GlideUrl(this, LazyHeaders.Builder().apply {
    addHeader("User-Agent", userAgentString ?: "Android")
    addHeader("Referer", "https://android.shop.example/")
}.build())

/**
 * Null or empty paths go to load unchanged and without headers.
 */
fun RequestManager.loadWithHeaders(imagePath: String?): RequestBuilder<Drawable>
= asDrawable().load(if (!imagePath.isNullOrEmpty()) imagePath.addHeadersToUrl() else imagePath)!!
