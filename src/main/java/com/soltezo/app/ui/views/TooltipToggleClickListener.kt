/*
 * Click listener that expands or collapses the tooltip description based on its current
 * visibility, pairing an animated show with a 180-degree arrow and an animated hide with 0
 * degrees, as Tooltip.setExpanded does.
 */
package com.soltezo.app.ui.views

import android.view.View
import com.soltezo.app.databinding.TooltipBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class TooltipToggleClickListener(
    private val binding: TooltipBinding,
    private val tooltip: Tooltip,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.apply {
            // Only VISIBLE counts as expanded, so a click on an INVISIBLE or GONE description
            // expands it.
            if (tooltipDescriptionTv.visibility == View.VISIBLE) {
                arrowIv.rotation = 0f
                tooltipDescriptionTv.gone(withAnimation = true)
            } else {
                arrowIv.rotation = 180f
                tooltipDescriptionTv.visible(withAnimation = true)
            }
        }

    }
}
