/*
 * Clears the stored user's Amazon disconnect popup flag and does nothing when no user is stored.
 */
package com.soltezo.app.ui.map.ui

internal suspend fun MapViewModel.onAmazonDisconnectClose() {
    userRepository.apply {
        val user = userDb.userDao().getUser()
        if (user != null) {
            userDb.userDao().update(user.copy(isAmazonDisconnectPopupShown = false))
        }
    }
}
