package com.syvinor.shake.internal.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/** Video preview that fills the size its layout gives it, whatever the video's own size. */
internal class ScalingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
}
