/*
 * An empty view model that only receives an EventManager through injection.
 */
package com.soltezo.app.ui.emailConnection

import androidx.lifecycle.ViewModel
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class OpenEmailPopupViewModel @Inject constructor(
    private val eventManager: EventManager
) : ViewModel() {
}
