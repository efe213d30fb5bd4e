/*
 * Compound view that inflates the tooltip layout into itself and exposes the binding. It recolors
 * the bubble background and the arrow together. It also shows or hides the description with
 * animation, turning arrowIv to 180 degrees when expanded and back to 0 when collapsed.
 */
package com.soltezo.app.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltezo.app.databinding.TooltipBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class Tooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * attachToRoot is true, so the inflated tooltip layout becomes a child of this view.
     */
    val binding: TooltipBinding = TooltipBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setBackgroundColor(color: Int) {
        binding.apply {
            // Sets the filter on the existing background drawable, so tooltipCl must already have
            // a background; tooltipArrowIv's drawable gets the same color as a tint.
            tooltipCl.background.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
            tooltipArrowIv.drawable.setTint(color)
        }
    }

    /**
     * Uses the same pairing as TooltipToggleClickListener: rotation 180 means expanded, and 0
     * means collapsed.
     */
    fun setExpanded(expand: Boolean) {
        binding.apply {
            if (expand) {
                tooltipDescriptionTv.visible(withAnimation = true)
                arrowIv.rotation = 180f
            } else {
                tooltipDescriptionTv.gone(withAnimation = true)
                arrowIv.rotation = 0f
            }
        }
    }
}
