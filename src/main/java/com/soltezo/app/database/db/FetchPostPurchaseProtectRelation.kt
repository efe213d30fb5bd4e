package com.soltezo.app.database.db

import androidx.collection.ArrayMap
import androidx.navigation.fragment.findNavController
import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import androidx.fragment.app.Fragment

// classId selects which of the merged lambda bodies runs
class FetchPostPurchaseProtectRelation(
    private val classId: Int,
    private val captured: Any?,
) : Function1<Any, Unit> {
  /**
   * value is an ArrayMap for classId 0 and a String order id for every other classId.
   */
  public override operator fun invoke(value: Any) {
    // Any classId other than 0 or 1 treats captured as a callback that takes one String.
    when (classId) {
      0 -> {
        (captured as OrderDao_Impl).__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(value
            as ArrayMap<String, PostPurchaseProtectRecord?>)
      }
      // Here captured is the merchant order history fragment, and the order id opens the protect
      // graph through navigateSafe.
      1 -> {
        val orderId = value as String
        (captured as Fragment).findNavController()
            .navigateSafe(ProtectNavGraphDirections.ToProtectNavGraph(orderId))
      }
      else -> {
        (captured as Function1<String, *>).invoke(value as String)
      }
    }
  }
}
