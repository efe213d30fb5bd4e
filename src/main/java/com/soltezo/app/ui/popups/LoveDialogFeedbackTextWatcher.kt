/*
 * Enables the feedback submit button only while the input holds text, reading the binding from the
 * Ref on each change.
 */
package com.soltezo.app.ui.popups

import android.text.Editable
import android.text.TextWatcher
import com.soltezo.app.ui.databinding.ViewLoveDialogFeedbackPopupBinding
import kotlin.jvm.internal.Ref

class LoveDialogFeedbackTextWatcher(
    private val bindingRef: Ref.ObjectRef<ViewLoveDialogFeedbackPopupBinding>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or empty text disables it; for example, deleting the last character leaves length
        // 0.
        bindingRef.element.feedbackSubmit.isEnabled = s != null && s.isNotEmpty()
    }
    override fun afterTextChanged(s: Editable?) {}
}
