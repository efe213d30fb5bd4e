package com.syvinor.shake.internal.view

import android.graphics.Path
import android.graphics.PointF

/** One stroke drawn or blurred over a screenshot: its points (view coordinates), colour and width. */
class CanvasElement(val color: Int, val strokeWidth: Float) {
    val points = ArrayList<PointF>()

    fun toPath(): Path = Path().apply {
        points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) }
        if (points.size == 1) lineTo(points[0].x + 0.1f, points[0].y)
    }
}
