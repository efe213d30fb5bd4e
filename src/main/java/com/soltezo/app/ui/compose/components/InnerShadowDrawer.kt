/*
 * Adds an inner shadow to a composable: after the content is drawn, the shape is filled in the
 * shadow colour on an offscreen layer, and a shifted, optionally blurred copy of the same outline
 * is erased from it with DST_OUT, so only a rim along the inner edges remains and is composited
 * over the content.
 */
package com.soltezo.app.ui.compose.components

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Arguments are passed by name order into the constructor, so offsetX and offsetY are swapped
 * relative to this signature's order but land in the matching properties.
 */
fun Modifier.innerShadow(shape: RoundedCornerShape, color: Color, blur: Dp, offsetY: Dp, offsetX: Dp, spread: Dp): Modifier =
    drawWithContent(InnerShadowDrawer(shape, color, blur, offsetX, spread, offsetY))

/**
 * Draws the content, then paints the shape in [color] on a layer and cuts out a blurred,
 * offset copy of the shape, leaving a shadow along the inner edges.
 */
class InnerShadowDrawer(
    val shape: RoundedCornerShape,
    val color: Color,
    val blur: Dp,
    val offsetX: Dp,
    val spread: Dp,
    val offsetY: Dp
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val rect = Rect(Offset.Zero, scope.size)
        val paint = Paint()
        paint.color = color
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.isAntiAlias = true
        val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
        val canvas = scope.drawContext.canvas
        // The layer confines the later DST_OUT erase to the shadow fill, leaving the already drawn
        // content beneath untouched.
        canvas.saveLayer(rect, paint)
        canvas.drawOutline(outline, paint)
        // DST_OUT keeps the destination only where the next draw is transparent, so the blurred
        // copy punches a hole in the fill.
        frameworkPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        with(scope) {
            // The mask filter is set only for a positive radius, so a zero blur gives a hard-edged
            // cut-out.
            if (blur.toPx() > 0f) {
                frameworkPaint.maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            // DST_OUT reads only the source alpha, so opaque black erases fully regardless of the
            // shadow colour.
            paint.color = Color.Black
            // The spread pushes the cut-out further in the direction of the offset
            val translateX = offsetX.toPx() + (if (offsetX.toPx() < 0f) -spread.toPx() else spread.toPx())
            // For example, offset 2px with spread 1px gives 3px, and offset -2px gives -3px; a
            // zero offset counts as positive, giving 1px.
            val translateY = offsetY.toPx() + (if (offsetY.toPx() < 0f) -spread.toPx() else spread.toPx())
            canvas.translate(translateX, translateY)
        }
        canvas.drawOutline(outline, paint)
        // Restoring composites the layer onto the content and drops the translation, which was
        // applied only inside the layer.
        canvas.restore()
    }
}
