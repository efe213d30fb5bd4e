/*
 * Flags the stored user as having closed the disconnected Gmail card, if a user row exists.
 */
package com.soltezo.app.ui.map.ui

internal suspend fun MapViewModel.onGmailDisconnectClose() {
    val userDb = userRepository.userDb
    userDb.userDao().getUser()?.let { user ->
        userDb.userDao().update(
            user.copy(disconnectedGmailClosed = true)
        )
    }
}
