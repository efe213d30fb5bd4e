/*
 * Wraps the order DAO's merchant-table relationship fetch as a Function1, casting the untyped
 * argument to a String-keyed map of nullable Merchant.
 */
package com.soltezo.app.database.db

import androidx.collection.ArrayMap
import com.soltezo.app.database.model.Merchant

class FetchMerchantRelation(
    private val `orderDao`: OrderDao_Impl,
) : Function1<Any, Unit> {
  public override operator fun invoke(_tmpMap: Any) {
    orderDao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_tmpMap
        as ArrayMap<String, Merchant?>)
  }
}
