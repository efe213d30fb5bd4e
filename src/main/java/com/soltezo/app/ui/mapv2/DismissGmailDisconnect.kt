/*
 * Flags the stored user as having closed the connect-primary-email card, and skips the update when
 * no user is stored.
 */
package com.soltezo.app.ui.mapv2

internal suspend fun MapV2ViewModel.dismissGmailDisconnect() {
    val userPreferencesDao = userRepository.userDb.userDao()
    userPreferencesDao.getUser()?.let {
        userPreferencesDao.update(it.copy(hasClosedConnectPrimaryEmailCard = true))
    }
}
