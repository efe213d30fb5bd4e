/*
 * Moshi image model whose url getter passes the raw url through addUrlOptimizationTags on every
 * read, plus height scaling.
 */
package com.soltezo.app.tracker.model.order

import com.soltezo.app.extensions.addUrlOptimizationTags
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductImage(
    @Json(name = "url") internal val _url: String?,
    val size: Size? = null,
    val source: DiscoverCDN? = null,
    val placeholder: String? = null,
    val badges: List<String>? = null
) {
    val url: String? get() = _url?.addUrlOptimizationTags(null)

    fun heightAdjustedByContainerWidth(containerWidth: Int): Int? = size?.let {
        if (it.width == null || it.width == 0 || it.height == null || it.height == 0) {
            null
        } else {
            // Scales height by containerWidth/width, multiplying first: 400x300 at 200 gives
            // 300*200/400 = 150; null or zero dimensions return null above.
            it.height!! * containerWidth / it.width!!
        }
    }
}
