/*
 * Shows an error snackbar on the given view only when called with the exact message "failed", and
 * ignores any other message.
 */
package com.soltezo.app.ui.orderHistory

import android.view.View
import com.soltezo.app.R
import com.soltezo.app.util.redSnackbar

class OrderHistoryFragmentFailedListener (
    private val fragment: OrderHistoryFragment,
    private val view: View,
): (String) -> Unit{

    override fun invoke(message: String) {
        if (message == "failed") {
            fragment.getString(R.string.armor_piercer_error).redSnackbar(view)
        }
    }

}
