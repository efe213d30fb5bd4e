/*
 * Defines the sealed set of items that can head the order-history list, so a when over them can be
 * exhaustive.
 */
package com.soltezo.app.ui.orderHistory.model

import android.view.View

sealed class TopItem {
  data class AmazonStatusCell(
    val numberOfOrders: Int,
    val isSignedInToAmazon: Boolean,
    val hasClosedAmazonCard: Boolean,
    val isCloseViewVisible: Boolean,
    val closeAmazonCardCallback: (() -> Unit)?
  ) : TopItem() {
    /**
     * Declared outside the constructor, so equals and copy ignore it and it must be set after
     * creation.
     */
    var armorPiercerCallback: (() -> Unit)? = null

    // Shown only to signed-out users with orders who haven't dismissed the card
    val visibility: Int
      get() = when {
        // Example: signed out with 3 orders and the card not closed gives VISIBLE, while 0 orders
        // gives GONE.
        isSignedInToAmazon || numberOfOrders <= 0 || hasClosedAmazonCard -> View.GONE
        else -> View.VISIBLE
      }
  }

  /**
   * Carries no data, so one shared instance serves every filler slot.
   */
  object FillerItem : TopItem()
}
