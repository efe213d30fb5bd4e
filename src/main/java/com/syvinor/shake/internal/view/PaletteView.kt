package com.syvinor.shake.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A row of colour swatches; tapping one selects its colour and closes the palette. */
internal class PaletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    interface PaletteListener {
        fun onPaletteVisibilityChanged(visible: Boolean)
        fun onColorSelected(index: Int, color: Int)
    }

    private var listener: PaletteListener? = null
    private var colors = IntArray(0)
    private var selectedIndex = 0
    private val swatch = (40 * resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        visibility = GONE
    }

    fun setPaletteListener(listener: PaletteListener?) {
        this.listener = listener
    }

    fun setPaletteColors(colors: IntArray?) {
        this.colors = colors ?: IntArray(0)
        requestLayout()
        invalidate()
    }

    fun setSelectedIndex(index: Int) {
        if (index !in colors.indices) return
        selectedIndex = index
        invalidate()
        listener?.onColorSelected(index, colors[index])
    }

    /** Opens the palette. */
    fun reset() {
        visibility = VISIBLE
        listener?.onPaletteVisibilityChanged(true)
    }

    fun hidePalette() {
        visibility = GONE
        listener?.onPaletteVisibilityChanged(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize(swatch * colors.size, widthMeasureSpec), resolveSize(swatch, heightMeasureSpec))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && colors.isNotEmpty()) {
            setSelectedIndex((event.x / (width.toFloat() / colors.size)).toInt().coerceIn(0, colors.size - 1))
            hidePalette()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (colors.isEmpty()) return
        val cell = width.toFloat() / colors.size
        val radius = minOf(cell, height.toFloat()) / 2 * 0.7f
        colors.forEachIndexed { i, color ->
            val cx = cell * i + cell / 2
            paint.style = Paint.Style.FILL
            paint.color = color
            canvas.drawCircle(cx, height / 2f, radius, paint)
            if (i == selectedIndex) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = radius / 5
                paint.color = Color.WHITE
                canvas.drawCircle(cx, height / 2f, radius * 1.2f, paint)
            }
        }
    }
}
