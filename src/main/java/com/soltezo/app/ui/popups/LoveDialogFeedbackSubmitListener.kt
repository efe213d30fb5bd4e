/*
 * Submit handler for the feedback popup. It hides the soft keyboard, switches the popup to its
 * thank-you state, and then hands the typed text to onSubmit. The binding is read from the Ref on
 * each click, so it can be assigned after this listener is created.
 */
package com.soltezo.app.ui.popups

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.soltezo.app.R
import com.soltezo.app.ui.databinding.ViewLoveDialogFeedbackPopupBinding
import kotlin.jvm.internal.Ref

class LoveDialogFeedbackSubmitListener(
    private val bindingRef: Ref.ObjectRef<ViewLoveDialogFeedbackPopupBinding>,
    private val onSubmit: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = bindingRef.element

        val inputManager =
            binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)

        binding.feedbackTitle.setText(R.string.love_dialog_feedback_thanks)
        binding.feedbackInput.visibility = View.GONE
        binding.feedbackSubmit.visibility = View.GONE
        binding.feedbackMessage.visibility = View.VISIBLE
        binding.feedbackNotNow.setText(R.string.love_dialog_feedback_ok)

        // Read after the input is hidden; setting it to GONE does not clear its text.
        val feedback = binding.feedbackInput.text.toString()
        onSubmit(feedback)
    }
}
