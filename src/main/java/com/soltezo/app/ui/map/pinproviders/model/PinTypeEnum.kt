/*
 * Tags the pin models, with one value for each MapPinModel subtype.
 */
package com.soltezo.app.ui.map.pinproviders.model

enum class PinTypeEnum {
    USER,
    CARBON_OFFSET,
    SHIPMENT,
    DESTINATION,
    CLUSTER,
    EMPTY,
}
