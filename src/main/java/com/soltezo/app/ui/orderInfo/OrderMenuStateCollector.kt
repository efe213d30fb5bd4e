/*
 * Reacts to each emitted KebabUiState by showing at most one dialog per emission, and the
 * other-reason dialog wins over the contact-support dialog because the when stops at the first
 * true flag. Each branch inflates a binding, builds and shows an AlertDialog, and wires its
 * buttons to the fragment's orderInfoViewModel. It then clears its own flag in _kebabUiState.
 * Cancel and dismiss both re-render the order status CTA from the selected order status through
 * the fragment's view lifecycle owner LiveData.
 */
package com.soltezo.app.ui.orderInfo

import android.app.AlertDialog
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewContactSupportDialogBinding
import com.soltezo.app.databinding.ViewThumbsDownOtherReasonBinding
import com.soltezo.app.ui.extensions.listenForOnDestroy
import com.soltezo.app.ui.extensions.setFont
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Holds only the fragment, and every inflater, string, binding and view model access goes through
 * it.
 */
internal class OrderMenuStateCollector<T>(private val fragment: OrderMenuFragment) : FlowCollector<KebabUiState> {
    override suspend fun emit(currentState: KebabUiState) {
        when {
            // If both flags are set, only this dialog is shown by this call.
            currentState.showOtherReasonDialog -> {

                val reasonDialogBinding = ViewThumbsDownOtherReasonBinding.inflate(fragment.layoutInflater)

                // When the edit text leaves the window, this listener removes the watcher that is
                // stored on the fragment below.
                reasonDialogBinding.reasonEt.addOnAttachStateChangeListener(OtherReasonAttachListener(reasonDialogBinding, fragment))
                val textChangedListener = OtherReasonTextWatcher(reasonDialogBinding, fragment)
                reasonDialogBinding.reasonEt.addTextChangedListener(textChangedListener)
                // Stored on the fragment so that OtherReasonAttachListener can remove this exact
                // watcher on detach.
                fragment.otherReasonDialogTextChangeListener = textChangedListener

                // The poor word is formatted into the rating text and then found with indexOf, so
                // only its first occurrence is styled.
                val poor = fragment.getString(R.string.thumbs_down_poor_text)
                val ratingText = fragment.getString(R.string.thumbs_down_rating_text, poor)
                val spannable = SpannableString(ratingText)

                // Without a context no spans are added, and the rating text shows unstyled.
                fragment.context?.let {
                    // The spans cover indexOf(poor) up to indexOf(poor) plus poor.length. For
                    // example, with poor at index 10 and 4 characters long, indices 10 to 13
                    // become bold and red.
                    spannable.setFont(it, spannable.indexOf(poor), spannable.indexOf(poor) + poor.length, R.font.rmneue_bold)
                    val textColor = ContextCompat.getColor(it, R.color.text_red)
                    val colorSpan = ForegroundColorSpan(textColor)
                    spannable.setSpan(colorSpan, spannable.indexOf(poor), spannable.indexOf(poor) + poor.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                reasonDialogBinding.smallTopTextTv.text = spannable

                // Dialog.cancel also dismisses, so a cancel runs both listeners and renders the
                // CTA twice.
                AlertDialog.Builder(fragment.context, R.style.RoutePopupThemebackground_secondary)
                    .setView(reasonDialogBinding.root)
                    .setCancelable(true)
                    .setOnCancelListener {
                        // The render is deferred until viewLifecycleOwnerLiveData delivers a value
                        // to this observer, and it runs again on later changes while the view
                        // lifecycle is active.
                        fragment.viewLifecycleOwnerLiveData.observe(fragment.viewLifecycleOwner) {
                            // A null selected status skips the render.
                            fragment.orderInfoViewModel.selectedOrderStatus?.let { status ->
                                fragment.binding.orderStatusCta.render(status)
                            }
                        }
                    }
                    .setOnDismissListener {
                        // Resets the view model's dialog state before the CTA re-render is
                        // scheduled.
                        fragment.orderInfoViewModel.resetDialogState()

                        fragment.viewLifecycleOwnerLiveData.observe(fragment.viewLifecycleOwner) {
                            fragment.orderInfoViewModel.selectedOrderStatus?.let { status ->
                                fragment.binding.orderStatusCta.render(status)
                            }
                        }
                    }
                    .show()
                    .also { alertDialog ->
                        reasonDialogBinding.buttonPrimary.setOnClickListener {
                            // An empty reason falls back to the literal Other, so sendVoteRating
                            // always gets a non-empty string. OtherReasonTextWatcher labels the
                            // button Cancel in that case.
                            val reason = reasonDialogBinding.reasonEt.text.toString().ifEmpty { "Other" }
                            // Dismissing runs the dismiss listener, which resets the dialog state
                            // and re-renders the CTA.
                            alertDialog.dismiss()
                            fragment.orderInfoViewModel.sendVoteRating(reason)
                        }
                        fragment.listenForOnDestroy(alertDialog, reasonDialogBinding.root)
                        // Clearing the flag right after show keeps a re-delivered state from
                        // opening a second copy of this dialog.
                        fragment.orderInfoViewModel._kebabUiState.update { it.copy(showOtherReasonDialog = false) }
                    }
            }
            currentState.showContactSupportDialog -> {

                val contactSupportDialogBinding = ViewContactSupportDialogBinding.inflate(fragment.layoutInflater)

                // The header shows whatever text the view model put in the state when it raised
                // this flag.
                contactSupportDialogBinding.header.text = currentState.contactSupportHeaderText

                AlertDialog.Builder(fragment.context, R.style.RoutePopupThemebackground_secondary)
                    .setView(contactSupportDialogBinding.root)
                    .setCancelable(true)
                    .setOnCancelListener {
                        fragment.viewLifecycleOwnerLiveData.observe(fragment.viewLifecycleOwner) {
                            fragment.orderInfoViewModel.selectedOrderStatus?.let { status ->
                                fragment.binding.orderStatusCta.render(status)
                            }
                        }
                    }
                    .setOnDismissListener {
                        fragment.orderInfoViewModel.resetDialogState()

                        fragment.viewLifecycleOwnerLiveData.observe(fragment.viewLifecycleOwner) {
                            fragment.orderInfoViewModel.selectedOrderStatus?.let { status ->
                                fragment.binding.orderStatusCta.render(status)
                            }
                        }
                    }
                    .show()
                    .also { alertDialog ->
                        contactSupportDialogBinding.closeButton.setOnClickListener {
                            // Close only dismisses, and the dismiss listener then resets the
                            // dialog state and re-renders the CTA.
                            alertDialog.dismiss()
                        }
                        contactSupportDialogBinding.contactSupportButton.setOnClickListener {
                            // Contact support does not dismiss the dialog by itself.
                            fragment.orderInfoViewModel.contactSupport()
                        }
                        fragment.listenForOnDestroy(alertDialog, contactSupportDialogBinding.root)
                        // Clears the flag so that the same state cannot reopen the contact-support
                        // dialog.
                        fragment.orderInfoViewModel._kebabUiState.update { it.copy(showContactSupportDialog = false) }
                    }
            }
        }
    }
}
