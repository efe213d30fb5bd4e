/*
 * Holds an EventManager obtained through constructor injection and declares nothing else.
 */
package com.soltezo.app.ui.resolve.paypalEmail

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class PaypalEmailMonitoring @Inject constructor(
    val eventManager: EventManager
) {}
