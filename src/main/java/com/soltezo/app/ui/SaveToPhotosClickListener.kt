/*
 * Forwards a tap on Save to Photos to shareActionSelected with the order id, SAVE_TO_PHOTOS and
 * the current label text.
 */
package com.soltezo.app.ui

import android.view.View

internal class SaveToPhotosClickListener(val fragment: CustomShareSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.customShareSheetViewModel.shareActionSelected(fragment.args.orderId, DisplayedShareOptions.SAVE_TO_PHOTOS, fragment._binding!!.saveToPhotosOption.text.toString())
    }
}
