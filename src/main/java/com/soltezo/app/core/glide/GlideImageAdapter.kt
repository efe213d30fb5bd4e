/*
 * Loads a product thumbnail URL into an `ImageView` through Glide. It picks a day or night
 * transformation from the view's current UI mode, attaches optional placeholder and error
 * drawables stored on the view's tags, caches on disk and cross-fades the result in. Nothing
 * happens when the URL is null or empty.
 */
package com.soltezo.app.core.glide

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.soltezo.app.R
import com.soltezo.app.extensions.loadWithHeaders
import com.soltezo.app.ui.drawables.ErrorDrawable
import com.soltezo.app.ui.drawables.LoadingDrawable

fun setProductThumbnail(imageView: ImageView, imageUrl: String?, placeholderColor: Int?) {
    // A null or empty URL starts no request, so the view keeps whatever it was already showing.
    imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
        val requestManager = Glide.with(imageView.context)
        val requestOptions = requestManager.loadWithHeaders(url)

        // Masking keeps only the night bits, so only `UI_MODE_NIGHT_YES` selects the night
        // transformer; `NIGHT_NO` and `NIGHT_UNDEFINED` both fall to the day one.
        val nightModeFlags = imageView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val transformation = when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> GlideNightModeProductBitmapTransformer
            else -> GlideProductBitmapTransformer
        }

        requestOptions
            .transform(transformation)
            .apply {
                // With a null `placeholderColor`, neither a placeholder nor an error drawable is
                // set on the request.
                placeholderColor?.let { color ->
                    // Drawables are cached on the view so they are reused across loads
                    val placeholderDrawable = imageView.getTag(R.integer.tag_key_placeholder) as? Drawable
                        ?: LoadingDrawable(imageView.context, color).also { loadingDrawable ->
                            imageView.setTag(R.integer.tag_key_placeholder, loadingDrawable)
                        }
                    placeholder(placeholderDrawable)
                    // The error drawable uses its own tag key. Once either tag is set, later calls
                    // reuse that drawable even if a different colour is passed, so a drawable
                    // keeps the colour of the first call that created it.
                    val errorDrawable = imageView.getTag(R.integer.tag_key_error) as? Drawable
                        ?: ErrorDrawable(imageView.context, color).also { errorDrawable ->
                            imageView.setTag(R.integer.tag_key_error, errorDrawable)
                        }
                    error(errorDrawable)
                }
            }
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(
                DrawableTransitionOptions().crossFade(
                    DrawableCrossFadeFactory.Builder(300).build()
                )
            )
            .into(imageView)
    }
}
