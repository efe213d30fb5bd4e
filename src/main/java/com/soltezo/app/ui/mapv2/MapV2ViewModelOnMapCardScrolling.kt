/*
 * Hides the engage pill while map cards scroll, replacing its UI state with a fixed peek height of
 * 30.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.engage.MapEngagePillState
import com.soltezo.app.ui.mapv2.engage.MapEngagePillUIState

internal suspend fun MapV2ViewModel.onMapCardScrolling() {
    _engagePillUiState.value = MapEngagePillUIState(pillState = MapEngagePillState.HIDE, peekHeightCard = 30)
}
