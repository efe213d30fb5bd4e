/*
 * Decides whether to offer a six-digit code from the clipboard and whether a magic-link deeplink
 * should carry on. checkClipboard stores a matching code and posts whether the paste suggestion is
 * hidden. checkForMagicLinkDeeplinking stores the email id and signals that the deeplink can
 * continue.
 */
package com.soltezo.app.ui.addEmails

import android.content.ClipboardManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltezo.app.core.model.Event

class MagicLinkVerificationViewModel : ViewModel() {

    private val _hideCopySuggestion = MutableLiveData<Event<Boolean>>()
    val hideCopySuggestion: LiveData<Event<Boolean>> = _hideCopySuggestion

    var copiedCode: String = ""
    var deeplinkEmailId = ""

    private val _continueDeeplinking = MutableLiveData<Event<Boolean>>()
    val continueDeeplinking: LiveData<Event<Boolean>> = _continueDeeplinking

    fun checkClipboard(cm: ClipboardManager?) {
        val pattern = "^\\d{6}$".toRegex()

        // Only the first clip item is read. A null anywhere in the chain or a non-matching text
        // leaves copiedCode empty: "123456" is kept, while "12345" or "123456 " becomes "".
        copiedCode =
            cm?.primaryClip?.getItemAt(0)?.text?.takeIf { pattern.matches(it) }
                ?.toString()
                .orEmpty()

        val hide = copiedCode.isBlank()
        _hideCopySuggestion.postValue(Event(hide))
    }

    fun checkForMagicLinkDeeplinking(code: String, emailId: String) {
        val pattern = "^\\d{6}$".toRegex()

        // Both the code and the email id must pass. Otherwise nothing is posted and
        // deeplinkEmailId keeps its earlier value.
        if (pattern.matches(code)) {
            if (emailId.isNotBlank()) {
                deeplinkEmailId = emailId
                _continueDeeplinking.postValue(Event(true))
            }
        }
    }
}
