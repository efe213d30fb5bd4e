package com.soltezo.app.ui.drawables

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt

/** Shown when an image fails to load: a plain fill in the given colour. */
class ErrorDrawable(context: Context, @ColorInt color: Int) : ColorDrawable(color)
