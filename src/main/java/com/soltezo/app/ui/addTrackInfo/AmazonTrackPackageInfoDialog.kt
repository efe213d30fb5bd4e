package com.soltezo.app.ui.addTrackInfo

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltezo.app.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the user how to track an Amazon package when a link was entered as a tracking number.
 */
@AndroidEntryPoint
class AmazonTrackPackageInfoDialog : Hilt_AmazonTrackPackageInfoDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.add_track_amazon_order)
            .setMessage(R.string.amazon_track_package_info)
            .setPositiveButton(R.string.close) { _, _ -> dismiss() }
            .create()
}
