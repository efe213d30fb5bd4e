/*
 * Cleans up the other-reason edit text when it leaves the window: it removes the text watcher
 * stored on the fragment, then unregisters itself so the cleanup runs only once.
 */
package com.soltezo.app.ui.orderInfo

import android.view.View
import com.soltezo.app.databinding.ViewThumbsDownOtherReasonBinding

class OtherReasonAttachListener(
    val binding: ViewThumbsDownOtherReasonBinding,
    val fragment: OrderMenuFragment
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        fragment.otherReasonDialogTextChangeListener?.let {
            binding.reasonEt.removeTextChangedListener(it)
        }
        v.removeOnAttachStateChangeListener(this)
    }
}
