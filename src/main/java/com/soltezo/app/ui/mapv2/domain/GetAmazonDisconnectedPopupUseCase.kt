/*
 * Supplies a cold flow that emits one list holding only MapPopup.NoPopup, then completes.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.ui.mapv2.ui.MapPopup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class GetAmazonDisconnectedPopupUseCase @Inject constructor() {
    operator fun invoke(): Flow<List<MapPopup>> = flowOf(listOf(MapPopup.NoPopup))
}
