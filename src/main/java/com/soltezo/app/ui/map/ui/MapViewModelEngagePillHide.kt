/*
 * Hides the engage pill by replacing its UI state with one built from HIDE alone.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.mapv2.engage.MapEngagePillState
import com.soltezo.app.ui.map.engage.MapEngagePillUIState

internal fun MapViewModel.hideEngagePill() {
    _engagePillUiState.value = MapEngagePillUIState(
        pillState = MapEngagePillState.HIDE,
    )
}
