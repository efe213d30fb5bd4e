/*
 * Room type converter that turns stored text into an EnumSet of ShippingFilter values.
 */
package com.soltezo.app.core.repositories.db.model

import androidx.room.TypeConverter
import com.soltezo.app.tracker.model.enums.ShippingFilter
import java.util.EnumSet

class SettingsDatabaseConverter {
  companion object {
    @TypeConverter
    @JvmStatic
    fun stringToShippingFilter(value: String?): EnumSet<ShippingFilter> {
      // Null or blank text gives an empty set. Otherwise the text is split on commas, and each
      // piece keeps the first filter whose status equals it exactly. Pieces with no match are
      // dropped, and repeats collapse in the set, so two copies of one status give a one-element
      // set.
      return if (value.isNullOrBlank()) {
        EnumSet.noneOf(ShippingFilter::class.java)
      } else {
        value
          .split(",")
          .mapNotNullTo(EnumSet.noneOf(ShippingFilter::class.java)) { name: String -> ShippingFilter.values().firstOrNull { it.status == name } }
      }
    }
  }
}
