/*
 * Dismisses the reconnect-email card by recording the dismissed email's local id, hiding the card,
 * logging the tap and flagging the stored user.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

internal suspend fun MapV2ViewModel.dismissEmailDisconnect() {
    // This is null when no disconnected account is queued or no local reconnect email has the same
    // address.
    val dismissedId = disconnectedAccountMutexHandler.getFirstOrNull()?.let { closing ->
        localReconnectEmailsMutexHandler.find { it.address == closing.emailAddress }?.id
    }
    if (!dismissedId.isNullOrEmpty()) {
        // Adds the id to a set, so dismissing the same id again leaves the stored set unchanged.
        settingsRepository.userDataStore.updateValue(UserSettingsKey.DismissedReconnectEmails, settingsRepository.getDismissedEmails().toSet() + dismissedId)
    }
    hideCurrentDisconnectedCard()
    trackTappedEvent(TappedAction.CLOSED_RECONNECT_EMAIL_CARD)

    val userPreferencesDao = userRepository.userDb.userDao()
    userPreferencesDao.getUser()?.let {
        userPreferencesDao.update(it.copy(hasClosedReconnectEmailCard = true))
    }
}
