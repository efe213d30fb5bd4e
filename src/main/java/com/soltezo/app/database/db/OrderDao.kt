/*
 * Declares the Room queries over order_table. NetworkOrder lists are upserted as Order rows, and
 * single orders are read or watched by id. Per-row setters update flags such as isEngageOpen,
 * hasSignedOutPiercer and isEligibleForCleanupToast, along with nickname and shipping details.
 * Listing queries return OrderInfo through PagingSource, Flow or plain lists, and many use a LEFT
 * JOIN on merchant_table so that orders without a merchant row still appear. Flow and PagingSource
 * results re-run when the tables they read change. Clearing lastUpdated with invalidateLocalOrders
 * before calling validateLocalOrders widens the set of rows the latter deletes.
 */
package com.soltezo.app.database.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.soltezo.app.tracker.model.order.ShippingDetails
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderDao {
  /**
   * NetworkOrder is written as a partial Order: a new key inserts and an existing key updates.
   * Order columns that NetworkOrder does not carry keep their stored or default values.
   */
  @Upsert(entity = Order::class)
  suspend fun upsertOrders(orders: List<NetworkOrder>)

  /**
   * IS acts like = here but also matches when both sides are NULL; the Flow emits again whenever
   * order_table changes.
   */
  @Query("SELECT * FROM order_table WHERE id IS :orderId")
  fun watchOrder(orderId: String): Flow<OrderInfo>

  /**
   * Returns null when no row has this id.
   */
  @Query("SELECT * FROM order_table WHERE id IS :orderId")
  suspend fun getOrder(orderId: String): OrderInfo?

  @Query("DELETE FROM order_table WHERE id IS :orderId")
  suspend fun delete(orderId: String)

  @Query("DELETE FROM order_table")
  suspend fun deleteAll()

  /**
   * Selects every order but only three columns. The Flow variant emits the full list again on each
   * order_table change, while the suspend variant below reads it once.
   */
  @Query("SELECT id, hasSignedOutPiercer, isEligibleForCleanupToast FROM order_table")
  fun observeArmorPiercerOrdersInfo(): Flow<List<OrderInfo>>

  @Query("SELECT id, hasSignedOutPiercer, isEligibleForCleanupToast FROM order_table")
  suspend fun getArmorPiercerOrdersInfo(): List<OrderInfo>

  /**
   * Changes one row; an unknown orderId updates nothing.
   */
  @Query("UPDATE order_table SET isEngageOpen = :isEngageOpen WHERE id = :orderId")
  suspend fun setIsEngageOpenOnOrder(
    isEngageOpen: Boolean,
    orderId: String
  )

  /**
   * Updates every row of the table, not just the listed ones: ids in orders get the given flag and
   * all others get 0. Example: orders = [a, b] with true sets a and b to 1 and every other order
   * to 0; an empty list sets all rows to 0.
   */
  @Query("""
        UPDATE order_table 
        SET isEligibleForCleanupToast = 
            CASE 
               WHEN id IN (:orders) THEN :isEligibleForCleanupToast 
               ELSE 0 
            END
    """)
  suspend fun setEligibleForCleanupToast(
    isEligibleForCleanupToast: Boolean,
    orders: List<String>,
  )

  @Query("""
        UPDATE order_table 
        SET hasSignedOutPiercer = :hasSignedOutPiercer
        WHERE id = :orderId
    """)
  suspend fun setHasSignedOutPiercer(
      hasSignedOutPiercer: Boolean,
      orderId: String
  )

  /**
   * The Date is stored through a type converter registered on the database, as is the
   * ShippingDetails value below.
   */
  @Query("UPDATE order_table SET lastPiercedAt = :piercedAt WHERE id = :orderId")
  suspend fun updateLastPiercedAt(
    orderId: String,
    piercedAt: Date,
  )

  @Query("UPDATE order_table SET shippingDetails = :shippingDetails WHERE id = :orderId")
  suspend fun setPiercedShippingDetails(
    shippingDetails: ShippingDetails,
    orderId: String,
  )

  /**
   * UNSHIPPED orders sort first, then all others. Within each group the newest purchasedAt comes
   * first, because DESC applies only to purchasedAt. Example: an older unshipped order precedes a
   * newer delivered one.
   */
  @Query("""
        SELECT
            order_table.id,
            order_table.merchantId,
            order_table.name,
            order_table.purchasedAt,
            order_table.status,
            order_table.hasSignedOutPiercer,
            order_table.shippingDetails
        FROM order_table LEFT JOIN merchant_table
        ON order_table.merchantId = merchant_table.id
        ORDER BY
        CASE
            WHEN order_table.status = 'UNSHIPPED' THEN 0 
            ELSE 1
        END,
        order_table.purchasedAt
        DESC
    """)
  fun getPagedOrderInfoV2(): PagingSource<Int, OrderInfo>

  /**
   * The caller's string is bound directly as the LIKE pattern, so it must include its own %
   * wildcards for a contains search. COLLATE NOCASE makes ASCII letters match regardless of case.
   */
  @Query("""
        SELECT
            order_table.id,
            order_table.merchantId,
            order_table.name,
            order_table.purchasedAt,
            order_table.status,
            order_table.hasSignedOutPiercer,
            order_table.shippingDetails
        FROM order_table LEFT JOIN merchant_table
        ON order_table.merchantId = merchant_table.id
        WHERE order_table.name LIKE :query COLLATE NOCASE
        ORDER BY
        CASE
            WHEN order_table.status = 'UNSHIPPED' THEN 0 
            ELSE 1
        END,
        order_table.purchasedAt
        DESC
    """)
  fun getPagedOrderInfoV2(query: String): PagingSource<Int, OrderInfo>

  /**
   * Keeps orders whose merchant has isRouteMerchant = 1, plus any order with no tracking number.
   * Because of the LEFT JOIN, an order without a merchant row can pass only through the
   * trackingNumber test, since its merchant columns are NULL.
   */
  @Query("""
        SELECT
            order_table.id,
            order_table.merchantId,
            order_table.name,
            order_table.purchasedAt,
            order_table.status,
            order_table.hasSignedOutPiercer,
            order_table.shippingDetails
        FROM order_table LEFT JOIN merchant_table
        ON order_table.merchantId = merchant_table.id
        WHERE merchant_table.isRouteMerchant = 1
        OR order_table.trackingNumber IS NULL
        ORDER BY order_table.purchasedAt DESC
    """)
  suspend fun getMapOrders(): List<OrderInfo>

  // Returns a single constant placeholder row
  @Query("""
        SELECT
            50 as id,
            50 as merchantId,
            50 as name,
            0 as purchasedAt,
            50 as status,
            1 as hasSignedOutPiercer,
            50 as shippingDetails
    """)
  fun observeMapOrders(): Flow<List<OrderInfo>>


  /**
   * COUNT(id) skips rows whose id is NULL; the Flow re-emits after each change to order_table.
   */
  @Query("""
        SELECT
            COUNT(id)
        FROM order_table
    """)
  fun countOrders(): Flow<Int>


  /**
   * Filters on name with the same caller-built LIKE pattern as the paged search, so the count and
   * the pages agree for the same query.
   */
  @Query("""
        SELECT
            COUNT(id)
        FROM order_table
        WHERE NAME LIKE :query COLLATE NOCASE
    """)
  fun countOrders(query: String): Flow<Int>

  /**
   * A blocking one-shot count, unlike the Flow versions above, so it runs on the caller's thread.
   */
  @Query("SELECT COUNT(id) FROM order_table")
  fun getNumberOrders(): Int


  // Touches the given rows so that observers of order_table are notified
  @Query("UPDATE order_table SET id = id WHERE id IN (:ids)")
  fun resetMapOrdersList(ids: List<String>)

  /**
   * Sort ranks: delivered and in-progress statuses share rank 1, ERROR and DATA_ERROR get 2,
   * EXCEPTION 3, UNSHIPPED 4, failed, returned, label-created and saved 5, and any other value 6.
   * Ties break on the newest purchasedAt. Example: an IN_TRANSIT order precedes an EXCEPTION order
   * whatever their dates.
   */
  @Query("""
    SELECT
        order_table.id,
        order_table.merchantId,
        order_table.name,
        order_table.purchasedAt,
        order_table.status,
        order_table.hasSignedOutPiercer,
        order_table.shippingDetails
    FROM order_table LEFT JOIN merchant_table
    ON order_table.merchantId = merchant_table.id
    WHERE EXISTS (SELECT * FROM email_table WHERE source IN (:emailSources) AND order_table.id = order_table.id)

        ORDER BY
        CASE
            WHEN status = 'DELIVERED' THEN 1
            WHEN status = 'OUT_OF_DELIVERY' THEN 1
            WHEN status = 'ATTEMPTED_DELIVERY' THEN 1
            WHEN status = 'AVAILABLE_FOR_PICKUP' THEN 1
            WHEN status = 'IN_TRANSIT' THEN 1
            WHEN status = 'ORDER_CREATED' THEN 1
            WHEN status = 'ORDER_PROCESSED' THEN 1
            WHEN status = 'PARTIAL_DELIVERY' THEN 1
            WHEN status = 'ERROR' THEN 2
            WHEN status = 'DATA_ERROR' THEN 2
            WHEN status = 'EXCEPTION' THEN 3
            WHEN status = 'UNSHIPPED' THEN 4
            WHEN status = 'DELIVERY_FAILED' THEN 5
            WHEN status = 'RETURNED' THEN 5
            WHEN status = 'RETURNED_TO_SENDER' THEN 5
            WHEN status = 'CARRIER_LABEL_CREATED' THEN 5
            WHEN status = 'SAVED' THEN 5
            ELSE 6
        END,
        order_table.purchasedAt
        DESC
    """)
  fun getFilteredPagedOrderInfoWithoutUnshippedV2(
    shippingStatuses: List<ShippingStatus>,
  ) : PagingSource<Int, OrderInfo>

  /**
   * This query has no ORDER BY, so row order is whatever SQLite returns and is not guaranteed.
   */
  @Query("""
    SELECT
        order_table.id,
        order_table.merchantId,
        order_table.name,
        order_table.purchasedAt,
        order_table.status,
        order_table.hasSignedOutPiercer,
        order_table.shippingDetails
    FROM order_table LEFT JOIN merchant_table
    ON order_table.merchantId = merchant_table.id
    WHERE EXISTS (SELECT * FROM email_table WHERE source IN (:emailSources) AND order_table.id = order_table.id)
    """)
  fun getFilteredPagedOrderInfoWithUnshippedV2(
    shippingStatuses: List<ShippingStatus>,
  ) : PagingSource<Int, OrderInfo>


  /**
   * Reads from order_table alone, without the merchant join, and blocks the calling thread; the
   * pattern needs its own wildcards.
   */
  @Query("""
    SELECT
        order_table.id,
        order_table.merchantId,
        order_table.name,
        order_table.purchasedAt,
        order_table.status,
        order_table.hasSignedOutPiercer,
        order_table.shippingDetails
    FROM order_table
    WHERE order_table.name LIKE :query COLLATE NOCASE
  """)
  fun searchLocalOrders(query: String): List<OrderInfo>

  // Clears lastUpdated so that validateLocalOrders may remove the orders
  @Query("UPDATE order_table SET lastUpdated = NULL")
  suspend fun invalidateLocalOrders()


  /**
   * An order whose id is in ids is kept. Any other order is deleted unless it is UNSHIPPED and was
   * updated within the last minute. Example: an absent UNSHIPPED order updated thirty seconds ago
   * survives, but once invalidateLocalOrders has set its lastUpdated to NULL, it is removed.
   */
  @Query("""
    DELETE FROM order_table 
    WHERE 
        id NOT IN (:ids)
        AND (status != 'UNSHIPPED' OR lastUpdated IS NULL OR lastUpdated < datetime('now', '-1 minute'))
  """)
  suspend fun validateLocalOrders(ids: List<String>)


  /**
   * Returns the earliest purchasedAt, or null when the table is empty. SQLite sorts NULLs first in
   * ascending order, so a row with a NULL purchasedAt also yields null.
   */
  @Query("SELECT purchasedAt FROM order_table ORDER BY purchasedAt ASC LIMIT 1")
  fun getOldestOrderDate(): Date?


  @Query("UPDATE order_table SET nickname = :nickname WHERE id = :orderId")
  suspend fun setNicknameOnOrder(orderId: String, nickname: String?)

  /**
   * Clears the flag on every order at once, whereas setIsEngageOpenOnOrder targets one id.
   */
  @Query("UPDATE order_table SET isEngageOpen = 0")
  suspend fun resetIsEngageOpenOnAllOrders()

  /**
   * Marks the order as rated by setting canRateDriver to 0; calling it again has no further
   * effect.
   */
  @Query("UPDATE order_table SET canRateDriver = 0 WHERE id = :orderId")
  suspend fun rateOrder(orderId: String)

  /**
   * Counts orders that came from an import (importedOrderId is set) and whose
   * numberOfEmptyImportedItems is 0.
   */
  @Transaction
  @Query("SELECT COUNT(*) FROM order_table WHERE numberOfEmptyImportedItems = 0 and importedOrderId IS NOT NULL")
  fun numberOfEmptyAmazonOrdersFlow(): Flow<Int>

  /**
   * Writes to imported_table, not order_table: it clears the last-fetch time for the one source
   * value named in the query and leaves the order rows in place.
   */
  @Query("UPDATE imported_table SET lastWebsiteOrdersLastFetch = null where importedSourceValue IS 'amazon'")
  suspend fun deleteAmazonOrdersItems()

  @Query("""
        SELECT
            order_table.id,
            order_table.merchantId,
            order_table.name,
            order_table.purchasedAt,
            order_table.status,
            order_table.hasSignedOutPiercer,
            order_table.shippingDetails
        FROM order_table WHERE (order_table.courier = :courier or order_table.merchantId IN (:possibleMerchants))
    """)
  suspend fun getOrdersByCourier(statuses: List<ShippingStatus>, courier: Courier): List<OrderInfo>
}
