/*
 * Stores true under the map tooltip setting once the tooltip has been clicked.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey

internal suspend fun MapV2ViewModel.saveMapTooltipClicked() {
    settingsRepository.userDataStore.updateValue(UserSettingsKey.IsMapTooltipClicked, true)
}
