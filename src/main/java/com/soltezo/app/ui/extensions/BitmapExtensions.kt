package com.soltezo.app.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

fun Bitmap.transformFill(
    pool: BitmapPool?,
    targetWidth: Int,
    targetHeight: Int,
    darken: Boolean = false
): Bitmap {
    // getDirty returns a bitmap whose old pixels are not cleared.
    val reuse = pool?.getDirty(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        ?: Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(reuse)
    val matrix = Matrix()
    // Corners in order: top-left, bottom-left, bottom-right, top-right.
    val corners = arrayOf(
        getPixel(0, 0), getPixel(0, height - 1), getPixel(width - 1, height - 1), getPixel(width - 1, 0)
    )

    var scale: Float
    var translationX: Float
    var translationY: Float
    var background = corners.first()
    // Alpha byte of the top-left pixel; only 0 counts as transparent.
    val transparent = (background shr 24 and 0xff) < 1.0
    // For opaque images with differing corners, scale so the image covers the target and centre,
    // cropping the overflow. For example, 200x100 into 100x100 gives scale 1 and a shift of -50 in
    // x.
    if (!transparent && corners.toSet().size != 1) {
        // Use dx or dy with max scale value
        if (height.toLong() * targetWidth < width.toLong() * targetHeight) {
            scale = targetHeight.toFloat() / height
            translationX = (targetWidth - width * scale)
            translationY = 0f
        } else {
            scale = targetWidth.toFloat() / width
            translationX = 0f
            translationY = (targetHeight - height * scale)
        }
        matrix.setScale(scale, scale)
        matrix.postTranslate(translationX / 2, translationY / 2)
    } else {
        // use white if the corner is transparent
        if (transparent) {
            background = Color.WHITE
        }
        // Uniform or transparent corners: shrink to fit if too large and pad with the corner
        // colour.
        if (width > targetWidth && width.toLong() * targetHeight >= height.toLong() * targetWidth) {
            scale = targetWidth.toFloat() / width
            translationX = 0f
            translationY = (targetHeight - height * scale)
        } else if (height > targetHeight) {
            scale = targetHeight.toFloat() / height
            translationX = (targetWidth - width * scale)
            translationY = 0f
        } else {
            scale = 1f
            translationX = (targetWidth - width).toFloat()
            translationY = (targetHeight - height).toFloat()
        }
        matrix.setScale(scale, scale)
        matrix.postTranslate(translationX / 2, translationY / 2)
        canvas.drawColor(background)
    }
    canvas.drawBitmap(this, matrix, null)
    if (darken) {
        // slightly darken the result
        canvas.drawARGB(8, 0, 0, 0)
    }
    return reuse
}
