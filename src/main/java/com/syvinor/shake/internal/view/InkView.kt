package com.syvinor.shake.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Transparent layer the user draws strokes on, in the chosen colour, while drawing is enabled. */
internal class InkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var color: Int = Color.RED
    var drawingEnabled = true
    var minStrokeWidth = 1.5f
    var maxStrokeWidth = 6f
    private val drawings = ArrayList<CanvasElement>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun getDrawings(): MutableList<CanvasElement> = ArrayList(drawings)

    fun setDrawings(elements: List<CanvasElement>?) {
        drawings.clear()
        elements?.let { drawings.addAll(it) }
        invalidate()
    }

    fun clear() = setDrawings(null)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawingEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val width = (minStrokeWidth + maxStrokeWidth) / 2 * resources.displayMetrics.density
                drawings.add(CanvasElement(color, width))
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> if (drawings.isEmpty()) return false
            else -> return true
        }
        drawings.last().points.add(PointF(event.x, event.y))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (element in drawings) {
            paint.color = element.color
            paint.strokeWidth = element.strokeWidth
            canvas.drawPath(element.toPath(), paint)
        }
    }
}
