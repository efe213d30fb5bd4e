package com.soltezo.app.deeplinks

/**
 * Implemented by app actions that carry an order identifier
 */
interface OrderIdentifier {
  /**
   * Nullable so MapShipment can omit it; OrderDetails narrows it to non-null.
   */
  val orderIdentifier: String?
}
