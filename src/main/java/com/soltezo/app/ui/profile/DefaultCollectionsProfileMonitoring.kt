/*
 * Implements the empty monitoring contract, receiving an EventManager by constructor injection and
 * exposing it as a public property.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class DefaultCollectionsProfileMonitoring @Inject constructor(
    val eventManager: EventManager
) : CollectionsProfileMonitoring
