/*
 * Exposes a read-only StateFlow fixed at 0, since no reference to its mutable source is kept.
 */
package com.soltezo.mapcard

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class MapCardSettings @Inject constructor() {
    val updateMapCards = MutableStateFlow(0L).asStateFlow()
}
