/*
 * Click listener that pops the held fragment's navigation back stack, returning the user to the
 * screen before the carrier override screen.
 */
package com.soltezo.app.ui.emailConnection

import android.view.View

import androidx.navigation.fragment.findNavController

import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.ui.orderInfo.feedback.CarrierOverrideFragment

class CarrierOverrideBackClickListener(
    private val fragment: BaseRouteFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment as CarrierOverrideFragment).findNavController().popBackStack()
    }
}
