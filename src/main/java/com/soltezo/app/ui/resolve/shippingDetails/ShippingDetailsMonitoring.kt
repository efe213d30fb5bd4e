package com.soltezo.app.ui.resolve.shippingDetails

import com.soltezo.app.api.tracker.EventManager

/**
 * Only wraps an EventManager; it declares no behavior of its own.
 */
class ShippingDetailsMonitoring(val eventManager: EventManager)
