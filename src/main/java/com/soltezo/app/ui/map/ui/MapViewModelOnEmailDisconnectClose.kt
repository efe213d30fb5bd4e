/*
 * Handles a close tap on the disconnected-email card. It may save the id of a matching reconnect
 * email, then hides the card, logs the tap and flags the stored user as having closed it.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.settings.repositories.SettingsRepository

internal suspend fun MapViewModel.onEmailDisconnectClose() {
    // If there is no disconnected item, no reconnect email with the same address, or an empty id,
    // nothing is saved, but the steps below still run.
    disconnectedAccountMutexHandler.getFirstOrNull()?.let { disconnectedUiItem ->
        localReconnectEmailsMutexHandler.find { localReconnectEmail ->
            disconnectedUiItem.emailAddress == localReconnectEmail.emailAddress
        }?.id?.let { emailId ->
            if (emailId.isNotEmpty()) {
                // Remember the closed reconnect email so its card stays hidden
                settingsRepository.userDataStore.edit { preferences ->
                    preferences[SettingsRepository.CLOSED_RECONNECT_EMAIL_ID] = emailId
                }
            }
        }
    }
    hideCurrentDisconnectedCard()
    trackTappedEvent(TappedAction.CLOSED_RECONNECT_EMAIL_CARD)

    val userDb = userRepository.userDb
    userDb.userDao().getUser()?.let { user ->
        userDb.userDao().update(
            user.copy(
                disconnectedEmailClosed = true,
            )
        )
    }
}
