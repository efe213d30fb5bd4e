/*
 * Carries its own option and label view, so one class can serve any share option; each tap
 * forwards the order id, the option and the label text.
 */
package com.soltezo.app.ui

import android.view.View
import android.widget.TextView

internal class ShareOptionClickListener(val fragment: CustomShareSheetFragment, val options: DisplayedShareOptions, val textView: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.customShareSheetViewModel.shareActionSelected(fragment.args.orderId, options, textView.text.toString())
    }
}
