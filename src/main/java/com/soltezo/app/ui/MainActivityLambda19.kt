/*
 * Adapter that forwards a task's success result to the wrapped (Any?) -> Any? function. As a
 * StripeEditText.AfterTextChangedListener, it treats the same wrapped object as a
 * CardMultilineWidget instead.
 */
package com.soltezo.app.ui

import com.google.android.gms.tasks.OnSuccessListener
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class MainActivityLambda19(
    private val function: Any
) : OnSuccessListener<Any?>, StripeEditText.AfterTextChangedListener {
  /**
   * The unchecked cast throws unless the wrapped object is a function, so an instance used as a
   * success listener must wrap one.
   */
  override fun onSuccess(result: Any?): Unit {
    (this.function as (Any?) -> Any?).invoke(result)
  }

  override fun onTextChanged(text: String): Unit {
    val stripeEditText = this.function as CardMultilineWidget

    if ((stripeEditText.postalCodeRequired || stripeEditText.usZipCodeRequired) && stripeEditText.shouldShowPostalCode) {
      val postalCodeEditText = stripeEditText.postalCodeEditText
      if ((postalCodeEditText.config != PostalCodeEditText.Config.US ||
          !PostalCodeEditText.ZIP_CODE_PATTERN.matcher(postalCodeEditText.fieldText).matches()) &&
          postalCodeEditText.config == PostalCodeEditText.Config.Global) {
        postalCodeEditText.fieldText.length
      }
    }
  }
}
