/*
 * Lays out its children at full size but reports only a fraction of that height, so animating the
 * fraction reveals or hides them. setExpanded either sets percent to 0 or 1 directly or animates
 * it; every animation frame stores percent, which requests layout, and passes it to
 * onLayoutUpdate, and each finished or cancelled animation reports onToggle.
 */
package com.soltezo.app.ui.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

class ExpandableConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, -1), ValueAnimator.AnimatorUpdateListener {

    /**
     * Created on first use; its start and end values are placeholders that setExpanded replaces
     * before each start.
     */
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(percent, percent).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener(this@ExpandableConstraintLayout)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) { onToggle(percent == 1f) }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    // Fraction of the measured height that is shown; changing it triggers a relayout.
    var percent = 0f
        private set(value) {
            field = value
            requestLayout()
        }

    var onToggle: (expanded: Boolean) -> Unit = { }
    var onLayoutUpdate: (percent: Float) -> Unit = { percent -> }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        percent = (animator.animatedValue as? Float) ?: 0F
        onLayoutUpdate(percent)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured at full height first; with 200 px measured and percent 0.333, the
        // reported height is 66.6, rounded to 67.
        setMeasuredDimension(measuredWidth, (measuredHeight * percent).roundToInt())
    }

    /**
     * Only a fully expanded view collapses; any partial value, such as one reached mid-animation,
     * expands.
     */
    fun toggle() = setExpanded(percent != 1f, animate = true)

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        animator?.cancel()
        if (animate){
            animator?.setFloatValues(percent, if (expanded) 1f else 0f)
            animator?.start()
        }else{
            // Jumping without animation notifies neither onLayoutUpdate nor onToggle.
            percent = if (expanded) 1f else 0f
        }
    }
}
