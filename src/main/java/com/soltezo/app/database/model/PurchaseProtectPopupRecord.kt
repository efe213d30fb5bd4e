/*
 * Pairs an order ID with the Long time its popup was seen.
 */
package com.soltezo.app.database.model

data class PurchaseProtectPopupRecord(
  val orderId: String,
  val timePopupSeen: Long
)
