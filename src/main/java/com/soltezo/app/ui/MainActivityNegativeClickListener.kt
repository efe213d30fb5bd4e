/*
 * Handles the love dialog's negative button: it records the tap, then shows a custom feedback
 * popup when the activity has a layout inflater. The popup's submit button stays disabled until
 * the input holds non-blank text. Submitting passes the text to the view model's feedback handler
 * and closes the popup, while the not-now button only closes it.
 */
package com.soltezo.app.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.extensions.context
import com.soltezo.app.extensions.layoutInflater
import com.soltezo.app.extensions.setOnClickListenerWithHaptics
import com.soltezo.app.ui.databinding.ViewLoveDialogFeedbackPopupBinding

class MainActivityNegativeClickListener(
    private val activity: MainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.viewModel.loveDialogManager.eventManager.track(TrackEvent.CoreLoveDialogLoveDialogNegativeButtonTapped)

        val feedbackHandler = activity.viewModel::submitFeedback
        // Use the LifecycleOwner extensions rather than the Activity members
        val owner: LifecycleOwner = activity
        // Bespoke (Non Store) dialog
        owner.layoutInflater?.let {
            val dialogBuilder = AlertDialog.Builder(
                owner.context,
                R.style.CDSRoutePopupTheme
            )
            val dialogBinding = ViewLoveDialogFeedbackPopupBinding.inflate(
                it,
                null,
                false
            )
            dialogBuilder.setView(dialogBinding.root)

            val dialog = dialogBuilder.show()
            // Set after showing, so only the two buttons close the popup; back presses and outside
            // taps do not.
            dialog.setCancelable(false)

            dialogBinding.feedbackSubmit.isEnabled = false
            dialogBinding.feedbackInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Whitespace-only input counts as empty, so three spaces keep submit
                        // disabled.
                        dialogBinding.feedbackSubmit.isEnabled = !s.isNullOrBlank()
                    }
                }
            )
            dialogBinding.feedbackNotNow.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.feedbackSubmit.setOnClickListenerWithHaptics(1) {
                // The text is read at tap time, so it holds the final edit.
                feedbackHandler(dialogBinding.feedbackInput.text.toString())
                dialog.dismiss()
            }
        }
    }
}
