package com.syvinor.shake.internal.view

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView

internal object ViewBoundsUtils {
    /** Bounds of [view] (of its shown image, for an ImageView) in [parent]'s coordinates, kept inside the parent. */
    @JvmStatic
    fun calculateBounds(view: View?, parent: View?): Rect {
        val outer = Rect(0, 0, parent?.width ?: 0, parent?.height ?: 0)
        if (view == null || parent == null) return outer
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { parent.getLocationInWindow(it) }
        val shown = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
        val drawable = (view as? ImageView)?.drawable
        if (drawable != null) {
            shown.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            view.imageMatrix.mapRect(shown)
            shown.offset(view.paddingLeft.toFloat(), view.paddingTop.toFloat())
        }
        shown.offset((at[0] - origin[0]).toFloat(), (at[1] - origin[1]).toFloat())
        val bounds = Rect()
        shown.round(bounds)
        return if (bounds.intersect(outer) && !bounds.isEmpty) bounds else outer
    }
}
