/*
 * Decides whether an email entry shows its end icon.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailConnectionStatus

class ShowingEndIconCheck(private val item: EmailEntry) : () -> Boolean {
    override fun invoke(): Boolean {
        // Rules are checked in order. A connect button always shows the icon, even in delete mode.
        // Outside delete mode, an unsupported provider or a pending connection or termination
        // shows it. In delete mode, the icon shows only when the entry is deletable and no
        // operation is running. Example: delete mode, deletable, operation running, no connect
        // button gives false.
        return when {
            item.showConnectButton -> true
            !item.isInDeleteMode && !item.isSupportedProvider -> true
            item.isInDeleteMode && item.isDeletable && !item.isPerformingOperation -> true
            !item.isInDeleteMode &&
                (
                    item.email.connection_status == EmailConnectionStatus.TERMINATION_PENDING ||
                        item.email.connection_status == EmailConnectionStatus.CONNECTION_PENDING
                    ) -> true
            else -> false
        }
    }
}
