/*
 * Function object that empties the carrier override fragment's search box through its view
 * binding, which must be non-null when it runs.
 */
package com.soltezo.app.ui.emailConnection

import android.widget.EditText

import com.soltezo.app.ui.orderInfo.feedback.CarrierOverrideFragment

class CarrierOverrideSearchClearAction(
    private val fragment: CarrierOverrideFragment
) : (EditText) -> Unit {
    override fun invoke(searchBox: EditText) {
        fragment._binding!!.searchBox.text.clear()
    }
}
