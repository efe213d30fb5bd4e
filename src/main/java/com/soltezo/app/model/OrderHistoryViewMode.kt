/*
 * Two order history display modes, each paired with an integer value.
 */
package com.soltezo.app.model

enum class OrderHistoryViewMode(val value: Int) {
  EXPANDED(1),
  CONDENSED(2),
  ;

  companion object {}
}
