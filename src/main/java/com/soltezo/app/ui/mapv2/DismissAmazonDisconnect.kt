/*
 * Marks the stored user as having closed the Amazon sign-in map card, and does nothing when no
 * user is stored.
 */
package com.soltezo.app.ui.mapv2

internal suspend fun MapV2ViewModel.dismissAmazonDisconnect() {
    val userPreferencesDao = userRepository.userDb.userDao()
    userPreferencesDao.getUser()?.let {
        userPreferencesDao.update(it.copy(hasClosedAmazonSignInMapCard = true))
    }
}
