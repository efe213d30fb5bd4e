/*
 * Wraps the order DAO's products relationship fetch as a Function1, casting the untyped argument
 * to a String-keyed map of nullable Product lists.
 */
package com.soltezo.app.database.db

import androidx.collection.ArrayMap
import com.soltezo.app.database.model.Product

class FetchProductsRelation(
    private val `orderDao`: OrderDao_Impl,
) : Function1<Any, Unit> {
  public override operator fun invoke(_tmpMap: Any) {
    orderDao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_tmpMap as
        ArrayMap<String, ArrayList<Product>?>)
  }
}
