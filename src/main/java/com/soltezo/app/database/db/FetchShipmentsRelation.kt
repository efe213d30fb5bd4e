package com.soltezo.app.database.db

import androidx.collection.ArrayMap
import com.soltezo.app.database.model.Shipment

// classId selects which of the merged lambda bodies runs
class FetchShipmentsRelation(
    private val classId: Int,
    private val captured: Any?,
) : Function1<Any, Unit> {
  /**
   * With classId 0, value must be an ArrayMap; any other classId ignores value.
   */
  public override operator fun invoke(value: Any) {
    when (classId) {
      // captured must be the OrderDao_Impl here, or the cast throws ClassCastException.
      0 -> {
        (captured as OrderDao_Impl).__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(value as
            ArrayMap<String, Shipment?>)
      }
      else -> {
        // keyboard action callback, skipped when no handler was given
        (captured as Function0<*>?)?.invoke()
      }
    }
  }
}
