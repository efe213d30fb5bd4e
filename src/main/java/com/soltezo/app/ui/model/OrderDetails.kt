/*
 * Common base of the order-detail items; some subclasses override orderId.
 */
package com.soltezo.app.ui.model

open class OrderDetails {
    open val orderId: String = ""
}
