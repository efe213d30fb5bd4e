/*
 * Shows an alert dialog for each emitted love dialog data value. The title and button labels come
 * from the data, or from string resources when a field is null. Each button gets a new listener
 * bound to the activity.
 */
package com.soltezo.app.ui

import androidx.appcompat.app.AlertDialog

import com.soltezo.app.R
import com.soltezo.app.ui.loveDialog.LoveDialogData

import kotlinx.coroutines.flow.FlowCollector

internal class LoveDialogCollector(
    private val activity: MainActivity
) : FlowCollector<LoveDialogData> {

    override suspend fun emit(value: LoveDialogData) {

        // A new dialog is built and shown for each emission; nothing here dismisses an earlier
        // one.
        AlertDialog.Builder(activity)
            .setTitle(
                value.title
                    ?: activity.getString(R.string.love_dialog_title)
            )
            .setPositiveButton(
                value.positiveButton
                    ?: activity.getString(R.string.love_dialog_positive_button),
                MainActivityPositiveClickListener(activity)
            )
            .setNegativeButton(
                value.negativeButton
                    ?: activity.getString(R.string.love_dialog_negative_button),
                MainActivityNegativeClickListener(activity)
            )
            .create()
            .show()
    }
}
