package com.soltezo.app.core.extensions

import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.extensions.context
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.popups.cdsConfirmationPopup

/**
 * Shows a `no Internet connection` dialog for error scenarios
 * [callable] is handed to the dialog together with its dismiss button
 */
fun LifecycleOwner.noConnectionDialog(
        eventManager: EventManager,
        callable: (() -> Unit)?
) {
    // Tracked before the context check, so the screen view is recorded even when no dialog
    // appears.
    eventManager.track(TrackEvent.ViewScreen(
        ScreenViewed.NO_CONNECTION_DIALOG, null))

    // Without a context no dialog is shown and callable is never invoked.
    context?.let {
        // The title capitalises each space-separated word, e.g. "no connection" becomes "No
        // Connection"; repeated spaces stay as empty words.
        cdsConfirmationPopup(
            title = it.getString(R.string.no_internet_connection)
                .split(" ")
                .joinToString(" ") { word -> word.replaceFirstChar { char -> char.uppercase() } },
            message = it.getString(R.string.no_internet_connection_dialog_message),
            positiveButton = CdsPopupButton(
                text = it.getString(R.string.dismiss),
                callback = { callable?.invoke() }
            )
        )
    }
}

/**
 * Shows an outage dialog for error scenarios
 * [callable] is handed to the dialog together with its dismiss button
 */
fun LifecycleOwner.outageDialog(
        eventManager: EventManager,
        callable: (() -> Unit)?
) {
    // As in noConnectionDialog, tracking happens even when context is null and nothing is shown.
    eventManager.track(TrackEvent.ViewScreen(
        ScreenViewed.OUTAGE_DIALOG, null))

    context?.let {
        cdsConfirmationPopup(
            title = it.getString(R.string.outage_dialog_title),
            message = it.getString(R.string.outage_dialog_message),
            positiveButton = CdsPopupButton(
                text = it.getString(R.string.dismiss),
                callback = { callable?.invoke() }
            )
        )
    }
}
