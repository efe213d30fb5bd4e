/*
 * Fades a text view in once a RecyclerView's vertical scroll offset passes a threshold, and fades
 * it out again when the list scrolls back. Each fade is a 250 ms ValueAnimator that writes its
 * value into the view's alpha. The hidden and shown flags flip together, so each crossing of the
 * threshold starts one animation rather than one per scroll event.
 */
package com.syvinor.shake.internal.helpers

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class FadeOnScrollListener(
    private val textView: TextView?,
    private val scrollThreshold: Int = 130
) : RecyclerView.OnScrollListener() {

    private var hidden = false
    private var shown = true

    init {
        // Starts invisible to match a list resting at the top, below the threshold.
        textView?.alpha = 0f
    }

    private fun fadeIn() {
        val anim = ValueAnimator.ofFloat(0.0f, 1.0f)
        anim.duration = 250L
        anim.addUpdateListener { animation: ValueAnimator ->
            this.updateAlphaIn(
                animation
            )
        }
        anim.start()
    }

    private fun fadeOut() {
        val anim = ValueAnimator.ofFloat(1.0f, 0.0f)
        anim.duration = 250L
        anim.addUpdateListener { animation: ValueAnimator ->
            this.updateAlphaOut(
                animation
            )
        }
        anim.start()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // With the default threshold of 130, an offset of 200 gives 70 and fades the text in, and
        // an offset of 130 gives 0 and fades it out.
        val totalOffset = recyclerView.computeVerticalScrollOffset() - scrollThreshold

        if (totalOffset > 0 && !hidden) {
            hidden = true
            shown = false
            fadeIn()
        }

        if (totalOffset <= 0 && !shown) {
            hidden = false
            shown = true
            fadeOut()
        }
    }

    private fun updateAlphaIn(animation: ValueAnimator) {
        textView?.alpha = animation.animatedValue as Float
    }

    private fun updateAlphaOut(animation: ValueAnimator) {
        textView?.alpha = animation.animatedValue as Float
    }
}
