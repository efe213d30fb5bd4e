/*
 * Forwards a copy-link tap to shareActionSelected with the order id, the COPY option and the
 * option's current label text.
 */
package com.soltezo.app.ui

import android.view.View

internal class CopyLinkClickListener(val fragment: CustomShareSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.customShareSheetViewModel.shareActionSelected(fragment.args.orderId, DisplayedShareOptions.COPY, fragment._binding!!.copyLinkOption.text.toString())
    }
}
