package com.soltezo.app.work

import com.soltezo.app.tracker.model.enums.ShippingStatus

/** FedEx key status codes (keyStatusCD) and the shipping status each maps to. */
enum class FedexStatus(val code: String, val shippingStatus: ShippingStatus) {
    LABEL_CREATED("OC", ShippingStatus.INFO_RECEIVED),
    PICKED_UP("PU", ShippingStatus.IN_TRANSIT),
    IN_TRANSIT("IT", ShippingStatus.IN_TRANSIT),
    AT_LOCAL_FACILITY("AR", ShippingStatus.IN_TRANSIT),
    DEPARTED("DP", ShippingStatus.IN_TRANSIT),
    OUT_FOR_DELIVERY("OD", ShippingStatus.OUT_FOR_DELIVERY),
    READY_FOR_PICKUP("HL", ShippingStatus.AVAILABLE_FOR_PICKUP),
    DELIVERY_EXCEPTION("DE", ShippingStatus.EXCEPTION),
    DELAYED("DY", ShippingStatus.EXCEPTION),
    RETURNED("RS", ShippingStatus.RETURNED_TO_SENDER),
    CANCELLED("CA", ShippingStatus.CANCELLED),
    DELIVERED("DL", ShippingStatus.DELIVERED),
}
