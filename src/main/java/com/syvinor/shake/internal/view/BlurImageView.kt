package com.syvinor.shake.internal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

/** Shows the screenshot; strokes drawn on it show a pixelated copy, hiding what is under them. */
internal class BlurImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val blurs = ArrayList<CanvasElement>()
    private var blurred: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun load(bitmap: Bitmap?, elements: List<CanvasElement>?) {
        setImageBitmap(bitmap)
        blurred = bitmap?.let {
            val small = Bitmap.createScaledBitmap(it, max(1, it.width / 24), max(1, it.height / 24), true)
            Bitmap.createScaledBitmap(small, it.width, it.height, false)
        }
        blurs.clear()
        elements?.let { blurs.addAll(it) }
        invalidate()
    }

    fun getBlurs(): MutableList<CanvasElement> = ArrayList(blurs)

    fun clear() {
        blurs.clear()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (blurred == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> blurs.add(CanvasElement(0, 24 * resources.displayMetrics.density))
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> if (blurs.isEmpty()) return false
            else -> return true
        }
        blurs.last().points.add(PointF(event.x, event.y))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = blurred ?: return
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(imageMatrix.let { m -> android.graphics.Matrix(m).apply { postTranslate(paddingLeft.toFloat(), paddingTop.toFloat()) } })
        }
        for (element in blurs) {
            paint.strokeWidth = element.strokeWidth
            canvas.drawPath(element.toPath(), paint)
        }
    }
}
