/*
 * Lets Moshi read and write delivery methods by their camel-case JSON names, including an explicit
 * unknown value.
 */
package com.soltezo.app.tracker.model.enums

import com.squareup.moshi.Json

/**
 * Delivery method
 */
enum class DeliveryMethod {

    @Json(name = "shipToHome")
    SHIP_TO_HOME,

    @Json(name = "shipToStore")
    SHIP_TO_STORE,

    @Json(name = "digital")
    DIGITAL,

    @Json(name = "localDelivery")
    LOCAL_DELIVERY,

    @Json(name = "unknown")
    UNKNOWN
}
