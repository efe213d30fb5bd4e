package com.soltezo.app.database.db

import androidx.collection.ArrayMap
import com.soltezo.app.database.model.RecommendationData

// classId selects which of the merged lambda bodies runs
class FetchRecommendationDataRelation(
    private val classId: Int,
    private val captured: Any?,
) : Function1<Any, Unit> {
  /**
   * With classId 0, value must be an ArrayMap of list values; any other classId ignores value.
   */
  public override operator fun invoke(value: Any) {
    when (classId) {
      // captured must be an OrderDao_Impl, or the cast throws.
      0 -> {
        (captured as OrderDao_Impl).__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(value
            as ArrayMap<String, ArrayList<RecommendationData>?>)
      }
      else -> {
        // keyboard action callback, skipped when no handler was given
        (captured as Function0<*>?)?.invoke()
      }
    }
  }
}
