package com.soltezo.app.core.repositories.db.model

import com.soltezo.app.tracker.model.enums.ShippingFilter

// Maps a shipping filter to its status string.
class ShippingFilterStatusFunction : kotlin.jvm.functions.Function1<ShippingFilter, String> {
  /**
   * This produces the same status text that stringToShippingFilter matches against when reading.
   */
  override operator fun invoke(status: ShippingFilter): String {
    return status.status
  }
}
