package com.soltezo.app.ui.drawables

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt

/** Placeholder shown while an image loads: a plain fill in the given colour. */
class LoadingDrawable(context: Context, @ColorInt color: Int) : ColorDrawable(color)
