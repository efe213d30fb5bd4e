/*
 * Data-binding adapters for the discover screens: they load images through Glide, draw a letter
 * placeholder for merchant logos, wire haptic clicks, and set corner shapes, heights, margins and
 * text colors on views. The main image adapter picks one of three paths. With a URL it sizes,
 * transforms and fades in the image. With only a fallback drawable it shows that drawable. With
 * neither it clears the view. The float-to-int conversion lets float expressions feed the Int
 * attributes used here.
 */
package com.soltezo.app.ui.discover

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.ViewPropertyTransition
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.soltezo.app.R
import com.soltezo.app.extensions.loadWithHeaders
import com.soltezo.app.extensions.setOnClickListenerWithHaptics
import android.view.View.OnClickListener
import com.soltezo.app.ui.views.DebounceClickListener

/**
 * With requireAll false, any subset of these attributes may be set, and data binding passes 0,
 * null or false for the missing ones, so the Kotlin default on fitCenterCrop is not what applies.
 */
@BindingAdapter(
  value = [
    "discoverImageUrl",
    "discoverImageHeight",
    "discoverImageWidth",
    "discoverImageCornerRadiusDp",
    "discoverImageErrorFallback",
    "fitCenterCrop"],
  requireAll = false,
)
fun loadDiscoverImage(
  imageView: ImageView,
  imageUrl: String?,
  imageHeightPx: Int,
  imageWidthPx: Int,
  cornerRadiusDp: Int,
  errorFallback: Drawable?,
  fitCenterCrop: Boolean = false
) {
  if (imageUrl != null) {
    // The view is only resized when both sizes are positive; otherwise its layout params are left
    // as they are.
    if (imageHeightPx > 0 && imageWidthPx > 0) {
      // Size the view to the resolved image dimensions
      imageView.layoutParams.width = imageWidthPx
      imageView.layoutParams.height = imageHeightPx
    }

    val requestBuilder = Glide.with(imageView).loadWithHeaders(imageUrl)

    // A positive corner radius takes precedence over fitCenterCrop. For example, 8dp at density 3
    // becomes RoundedCorners(24) after CenterCrop.
    val transformedRequestBuilder =
      if (cornerRadiusDp > 0) {
        requestBuilder.transform(
          CenterCrop(),
          RoundedCorners(
            (cornerRadiusDp * imageView.context.resources.displayMetrics.density)
              .toInt(),
          ),
        )
      } else if (fitCenterCrop) {
        // FitCenterCrop = fitCenter() followed by centerCrop()
        requestBuilder.transform(FitCenter(), CenterCrop())
      } else {
        requestBuilder
      }

    // If the load fails, errorFallback is shown; when it is null, no error drawable is set.
    val loadedRequestBuilder =
      transformedRequestBuilder
        .error(errorFallback)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    // The transition depends only on fitCenterCrop, so a rounded image with fitCenterCrop set
    // still gets the alpha fade rather than the cross-fade.
    if (fitCenterCrop) {
      loadedRequestBuilder
        .transition(
          GenericTransitionOptions<Drawable>().transition(
            // Fade the loaded image in
            ViewPropertyTransition.Animator { view ->
              view.alpha = 0f
              view.animate().alpha(1f)
            },
          ),
        )
        .into(imageView)
    } else {
      loadedRequestBuilder
        .transition(
          DrawableTransitionOptions()
            .crossFade(DrawableCrossFadeFactory.Builder(300).build()),
        )
        .into(imageView)
    }
  } else if (errorFallback != null) {
    Glide.with(imageView)
      .load(errorFallback)
      .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
      .into(imageView)
  } else {
    // Clearing cancels any earlier request, so a reused view cannot later show an image from a
    // previous binding.
    Glide.with(imageView).clear(imageView)
    imageView.setImageDrawable(null)
  }
}

@BindingAdapter(
  value = [
    "discoverMerchantLogoUrl",
    "discoverMerchantLogoFallbackIdentifier"],
)
/**
 * Both attributes are required here, since requireAll keeps its default.
 */
fun loadDiscoverImageWithPlaceholder(
  imageView: AppCompatImageView,
  imageUrl: String?,
  fallbackIdentifier: String?,
) {
  // A null identifier skips loading entirely, even when a URL is present.
  val merchantName = fallbackIdentifier ?: return
  val progressiveBuilder = Glide.with(imageView).loadWithHeaders(imageUrl)
  val context = imageView.context

  // An empty name loads the URL with no placeholder or error drawable.
  if (merchantName.isNotEmpty()) {
    val imageSize = context.resources.getDimension(R.dimen.merchant_image_width).toInt()
    // A dirty pooled bitmap may hold stale pixels; drawColor below paints over all of them before
    // the letter is drawn.
    val mBitmap = Glide.get(context).bitmapPool.getDirty(imageSize, imageSize, Bitmap.Config.ARGB_8888)
    val mCanvas = Canvas(mBitmap)
    val paint = Paint()

    // text size in pixels
    paint.textSize = context.resources.getDimension(R.dimen.merchant_product_text_size)
    // text color
    paint.color = ContextCompat.getColor(context, R.color.text_primary)
    // text align
    paint.textAlign = Paint.Align.CENTER

    val text = merchantName.first().toString()

    // rect will be all the bounds for text
    val rect = Rect()
    paint.getTextBounds(text, 0, 1, rect)

    mCanvas.drawColor(ContextCompat.getColor(context, R.color.background_primary))
    // Align.CENTER centers the letter horizontally, and adding half its bounds height moves the
    // baseline down. For example, size 96 with bounds top -20 and bottom 0 gives a baseline at y =
    // 58.
    mCanvas.drawText(text, imageSize / 2f, imageSize / 2f + (rect.bottom - rect.top) / 2f, paint)
    val placeholder = BitmapDrawable(context.resources, mBitmap)

    // The same letter drawable serves as both the placeholder and the error image.
    progressiveBuilder.placeholder(placeholder).error(placeholder)
  }

  progressiveBuilder
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .into(imageView)
}

@BindingAdapter(
  value = ["onClickWithHaptic", "onClickDebounce"],
  requireAll = false,
)
/**
 * When onClickDebounce is not set, it arrives as false; when true, clicks are passed through a 500
 * ms debounce window.
 */
fun onClickWithHaptic(view: View, onClickWithHaptic: OnClickListener, onClickDebounce: Boolean) {
  if (onClickDebounce) {
    view.setOnClickListenerWithHaptics(
      HapticFeedbackConstants.VIRTUAL_KEY,
      DebounceClickListener(500L, onClickWithHaptic),
    )
  } else {
    view.setOnClickListenerWithHaptics(HapticFeedbackConstants.VIRTUAL_KEY, onClickWithHaptic)
  }
}

@BindingAdapter(
  value = [
    "discoverBackgroundCornerRadiusDp"]
)
  /**
   * The dp radius is converted to pixels and truncated before use. Every corner gets a rounded
   * treatment.
   */
  internal fun setDiscoverBackgroundCornerRadius(
  view: TextView,
  cornerRadiusDp: Int,
) {
  var shapeAppearanceModelBuilder =
    ShapeAppearanceModel().toBuilder()

  shapeAppearanceModelBuilder = shapeAppearanceModelBuilder.setAllCornerSizes(
    (cornerRadiusDp * view.context.resources.displayMetrics.density).toInt()
      .toFloat(),
  )

  shapeAppearanceModelBuilder.setTopLeftCorner(RoundedCornerTreatment())
  shapeAppearanceModelBuilder.setTopRightCorner(RoundedCornerTreatment())
  shapeAppearanceModelBuilder.setBottomRightCorner(RoundedCornerTreatment())
  shapeAppearanceModelBuilder.setBottomLeftCorner(RoundedCornerTreatment())

  view.background = MaterialShapeDrawable(shapeAppearanceModelBuilder.build())
}

@BindingAdapter(
  value = [
    "discoverHeight"
  ]
)
/**
 * A null height leaves the view unchanged. Reassigning layoutParams makes the view request a new
 * layout.
 */
fun setDiscoverHeight(view: View, discoverHeight: Int?) {
  discoverHeight?.let { height ->
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
  }
}


@BindingAdapter(
  value = [
    "discoverPageMargin"
  ]
)
/**
 * The view's layout params must be MarginLayoutParams; any other type makes this cast throw.
 */
fun setDiscoverPageMargin(discoverPageMargin: Int, view: View) {
  val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
  layoutParams.marginStart = discoverPageMargin
  layoutParams.marginEnd = discoverPageMargin
  view.layoutParams = layoutParams
}

@BindingAdapter(
  value = [
    "discoverTextColor"
  ]
)
/**
 * colorId is a color resource id, and 0 is treated as "no color", which leaves the current text
 * color as it is.
 */
fun setTextColor(textView: TextView, colorId: Int?) {
  colorId?.let {
    if (it != 0) {
      textView.setTextColor(textView.context.getColor(it))
    }
  }
}

/**
 * Float values bound to Int attributes are truncated; for example, 12.9 becomes 12.
 */
@androidx.databinding.BindingConversion
fun convertFloatToInt(value: Float): Int = value.toInt()
