package com.soltezo.app.model

typealias ShippingStatus = com.soltezo.app.tracker.model.enums.ShippingStatus
