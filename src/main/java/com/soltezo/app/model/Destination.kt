package com.soltezo.app.model

import com.soltezo.app.tracker.model.order.ShippingDetails

typealias Destination = ShippingDetails
