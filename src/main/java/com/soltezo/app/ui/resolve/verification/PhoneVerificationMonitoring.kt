/*
 * Holds the injected EventManager for the phone verification screens.
 */
package com.soltezo.app.ui.resolve.verification

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class PhoneVerificationMonitoring @Inject constructor(
  val eventManager: EventManager,
)
