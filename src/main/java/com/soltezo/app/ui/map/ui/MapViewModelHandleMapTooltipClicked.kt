/*
 * Records in the user data store that the map tooltip was clicked.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

internal suspend fun MapViewModel.handleMapTooltipClicked() {
    settingsRepository.userDataStore.updateValue(UserSettingsKey.IsMapTooltipClicked, true)
}
