/*
 * Pairs an item image URL with its quantity for a row thumbnail.
 */
package com.soltezo.app.ui.orderHistory.model

data class OrderItemThumbnail(
  val imageUrl: String,
  val quantity: Int
)
