/*
 * While a map card scrolls, replaces the engage pill state with one set to hide.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.mapv2.engage.MapEngagePillState
import com.soltezo.app.ui.map.engage.MapEngagePillUIState

internal suspend fun MapViewModel.onMapCardScrolling() {
    _engagePillUiState.value = MapEngagePillUIState(
        pillState = MapEngagePillState.HIDE,
    )
}
