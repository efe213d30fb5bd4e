/*
 * Builds a tab indicator view by inflating its binding into this FrameLayout, and picks its
 * progress bar drawable from the view's selected state and the isRouteFeatured flag. The progress
 * starts at zero, and the drawable changes only when setProgressDrawable is called.
 */
package com.soltezo.app.ui.discover.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.soltezo.app.R
import com.soltezo.app.databinding.ViewDailySpotlightTabIndicatorBinding

class DailySpotlightContainerTab(context: Context) : FrameLayout(context, null) {
    val binding: ViewDailySpotlightTabIndicatorBinding =
        ViewDailySpotlightTabIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Changing this has no visible effect until setProgressDrawable is called again.
     */
    var isRouteFeatured: Boolean = false

    init {
        binding.progressBar.progress = 0
    }

    fun setProgressDrawable() {
        // Selected and featured together takes the first branch; selected alone and featured alone
        // each get their own drawable, and neither falls back to the plain one.
        val drawableRes = when {
            isSelected && isRouteFeatured -> R.drawable.daily_spotlight_route_featured_progress_drawable_selected
            isSelected -> R.drawable.daily_spotlight_progress_drawable_selected
            isRouteFeatured -> R.drawable.daily_spotlight_route_featured_progress_drawable
            else -> R.drawable.daily_spotlight_progress_drawable
        }
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, drawableRes)
    }
}
