/*
 * Keeps the other-reason dialog's primary button label in step with the edit text, showing Cancel
 * while the text is empty and Done once any text is present.
 */
package com.soltezo.app.ui.orderInfo

import android.text.Editable
import android.text.TextWatcher
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewThumbsDownOtherReasonBinding

class OtherReasonTextWatcher(
    val binding: ViewThumbsDownOtherReasonBinding,
    val fragment: OrderMenuFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.buttonPrimary.text = fragment.getString(
            if (s?.isEmpty() == true) R.string.cancel else R.string.done)
    }
}
