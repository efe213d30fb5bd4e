/*
 * Holds an injected EventManager and is passed to VerifyShippingDetailsViewModel as its optional
 * monitoring dependency.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class ShippingDetailsMonitoring @Inject constructor(val eventManager: EventManager)
