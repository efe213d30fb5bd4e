/*
 * Builds a merchant action button whose text, icon and haptic click listener are all supplied by
 * initButton after construction. In the layout editor the binding is never inflated, and
 * initButton returns early.
 */
package com.soltezo.app.ui.discover.views

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.soltezo.app.databinding.DiscoverMerchantButtonBinding
import com.soltezo.app.extensions.setOnClickListenerWithHaptics

class DiscoverMerchantButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr, 0) {
    /**
     * This stays unset in edit mode, and reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DiscoverMerchantButtonBinding;

    init {
        val inflater = LayoutInflater.from(context)
        if (!isInEditMode) {
            binding = DiscoverMerchantButtonBinding.inflate(inflater, this, true)
        }
    }

    fun initButton(textResId: Int, iconResId: Int, onClickListener: OnClickListener) {
        if (isInEditMode) return
        binding.text = context.getString(textResId)
        binding.icon = ResourcesCompat.getDrawable(resources, iconResId, null)
        // Clicks are attached to the inner buttonLayout rather than this view, using virtual-key
        // haptic feedback.
        binding.buttonLayout.setOnClickListenerWithHaptics(HapticFeedbackConstants.VIRTUAL_KEY, onClickListener)
    }
}
