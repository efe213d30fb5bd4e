/*
 * Reloads the most recent shipping update date from settings and posts it.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

internal suspend fun OrderTrackingBottomSheetViewModel.handleOnResume() {
    _previousUpdateDate.postValue(settingsRepository.getMostRecentShippingUpdateDate())
}
