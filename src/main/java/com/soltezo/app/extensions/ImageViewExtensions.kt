/*
 * Renders views into bitmaps and loads images into ImageViews through Glide.
 * generateBitmapFromView measures and lays out the view itself, so it does not depend on a parent
 * having sized it. glide wraps the request built by loadWithHeaders with caller callbacks and full
 * disk caching.
 */
package com.soltezo.app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun View.generateBitmapFromView(): Bitmap? {
  // Both axes use this unconstrained spec, so the view measures to the size its content asks for.
  val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  measure(widthSpec, widthSpec)
  if (measuredWidth == 0 || measuredHeight == 0) {
    return null
  }
  val width = measuredWidth
  val height = measuredHeight
  // Laying out at the origin gives the view its measured size at 0,0, replacing any position a
  // parent had set.
  layout(0, 0, width, height)

  return createBitmap(width, height).apply {
    // Areas the view leaves undrawn stay transparent in the bitmap.
    eraseColor(Color.TRANSPARENT)
    draw(Canvas(this))
  }
}

fun ImageView.glide(
  url: String?,
  onFailure: () -> Unit = {},
  onSuccess: () -> Unit = {},
) {
  Glide.with(this)
    .loadWithHeaders(url)
    .listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
      ): Boolean {
        onFailure()
        // Returning false lets Glide still apply its own error handling to the ImageView after
        // onFailure runs.
        return false
      }

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
      ): Boolean {
        onSuccess()
        // Returning false lets Glide set the drawable on the ImageView itself; true would leave
        // the view unset.
        return false
      }
    })
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .into(this@glide)
}
