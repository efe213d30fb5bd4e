/*
 * Reacts to each edit of a text input by checking whether the text is non-empty and writing that
 * flag into the bound view model's clear-button visibility and submit-enabled state. Nothing is
 * updated while the view model or the text is null.
 */
package com.soltezo.app.generated.callback

import androidx.databinding.adapters.TextViewBindingAdapter
import com.soltezo.app.databinding.FragmentAddTrackingBindingImpl

class OnTextChanged(val mListener: Listener) : TextViewBindingAdapter.OnTextChanged {
   override fun onTextChanged(
      view: CharSequence?,
      start: Int,
      before: Int,
      count: Int,
   ) {
      val listenerTextViewTextAttrChanged = mListener
      // The listener must be a FragmentAddTrackingBindingImpl, because any other Listener makes
      // this cast throw ClassCastException.
      val androidViewModel = (listenerTextViewTextAttrChanged as FragmentAddTrackingBindingImpl).mViewModel
      if (androidViewModel != null) {
         if (view != null) {
            view.toString()
            val trackingId = view.toString()

            val trackingIdIsNotNullOrEmpty = trackingId.isNotEmpty()
            // Typing "a" turns the flag true and shows the button, and deleting back to "" turns
            // it false; the observable is written only when the value differs.
            if (trackingIdIsNotNullOrEmpty != androidViewModel.clearInputButtonVisible.get()) {
               androidViewModel.clearInputButtonVisible.set(trackingIdIsNotNullOrEmpty)
            }
            androidViewModel.submitEnabled.value = trackingId.isNotEmpty()
         }
      }
   }

   interface Listener
}
