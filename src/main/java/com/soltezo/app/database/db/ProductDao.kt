package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.soltezo.app.database.model.OrderProductsCrossRef
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.RecommendationData

/** Data Access Object for product operations */
@Dao
public interface ProductDao {
  /**
   * Insert multiple products into the database. If a product with the same ID exists, replace it.
   */
  @Upsert public fun upsertProducts(products: List<Product>)

  /** Delete all products from the database. */
  @Query("DELETE FROM product_table")
  public suspend fun deleteAllProducts()

  /** Insert multiple product join into the database. If a product join id exists, replace it. */
  @Upsert
  public fun upsertOrderProductJoin(orderProductJoin: List<OrderProductsCrossRef>)

  /**
   * Removes only the join rows; products stay in product_table.
   */
  @Query("DELETE FROM orders_products_join_table")
  public suspend fun deleteAllOrderProducts()

  /**
   * Any product joined to this order is deleted, even if other orders are also joined to it. The
   * join rows themselves are left in place.
   */
  @Query(
      """
        DELETE FROM product_table
        WHERE productId IN (
            SELECT productId
            FROM orders_products_join_table
            WHERE orderId = :orderId
        )
    """,
  )
  /**
   * Must run before the order's join rows are removed; otherwise the subquery matches nothing and
   * no products are deleted.
   */
  public suspend fun deleteByOrder(orderId: String)

  @Upsert public fun upsertRecommendationData(recommendation: RecommendationData)

  @Query("DELETE FROM recommendations")
  public suspend fun deleteAllRecommendationData()
}
