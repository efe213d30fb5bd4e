package com.soltezo.app.ui.toast

import android.widget.Toast
import androidx.annotation.DrawableRes

/**
 * Field order matters: RouteErrorToast destructures the first three by position.
 */
data class ToastInfo(
    val message: String,
    val extraInfo: String?,
    @DrawableRes val icon: Int?,
    val duration: Int = Toast.LENGTH_SHORT,
    /** If true, cancel any previous toast message if this one should show */
    val cancelPreviousToast: Boolean = true
)
