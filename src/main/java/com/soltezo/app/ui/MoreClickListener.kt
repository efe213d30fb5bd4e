/*
 * Forwards a tap on the More option to shareActionSelected with the order id, MORE and the current
 * label text.
 */
package com.soltezo.app.ui

import android.view.View

internal class MoreClickListener(val fragment: CustomShareSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.customShareSheetViewModel.shareActionSelected(fragment.args.orderId, DisplayedShareOptions.MORE, fragment._binding!!.moreOption.text.toString())
    }
}
