/*
 * Click handler for a popover button that runs the item's primary action through the page
 * settings, then closes the dialog.
 */
package com.soltezo.app.util

import android.app.AlertDialog
import android.view.View
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2

class DiscoverActionClickListener(
    private val settings: DiscoverPageSettings,
    private val item: DiscoverMediaItemV2,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the item has no primary action or the settings have no handler, nothing runs, but the
        // dialog still closes.
        item.actionMap?.primary?.let { settings.actionHandlerV2?.invoke(it) }
        dialog.dismiss()
    }
}
