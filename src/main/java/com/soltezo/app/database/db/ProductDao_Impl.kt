/*
 * Stores products, per-order recommendation data and order-to-product links in three Room tables.
 * Each upsert adapter pairs an INSERT with an UPDATE keyed on the row's primary key: the insert is
 * tried first, and a unique-constraint conflict falls back to the update. The blocking upsert
 * methods run on the caller's thread, each inside its own transaction. The suspend delete methods
 * run through CoroutinesRoom inside a transaction, borrowing a reusable compiled statement and
 * handing it back afterwards. Product images are written as a JSON string built with Gson.
 */
package com.soltezo.app.database.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.soltezo.app.database.model.OrderProductsCrossRef
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.RecommendationData
import com.soltezo.app.database.converters.ImageTypeConverter

import java.util.concurrent.Callable

/**
 * Takes the app's concrete database but keeps it only as a RoomDatabase, which is all the adapters
 * and statements need.
 */
public class ProductDao_Impl(
    __db: AppDatabase,
) : ProductDao {
  private val __db: RoomDatabase

  /**
   * Used by upsertProducts; a conflict on product_id turns the insert into the UPDATE defined
   * below, so an existing product is overwritten field by field rather than duplicated.
   */
  private val __upsertionAdapterOfProduct: EntityUpsertionAdapter<Product>

  private val __upsertionAdapterOfRecommendationData: EntityUpsertionAdapter<RecommendationData>

  private val __upsertionAdapterOfOrderProductsCrossRef: EntityUpsertionAdapter<OrderProductsCrossRef>

  private val __imageTypeConverter: ImageTypeConverter = ImageTypeConverter()

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire; every acquire must be matched by a release, or later calls cannot reuse it.
   */
  private val __preparedStmtOfDeleteAllProducts: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByOrder: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllOrderProducts: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllRecommendationData: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__upsertionAdapterOfProduct = EntityUpsertionAdapter<Product>(
      object : EntityInsertionAdapter<Product>(__db) {
        // Bind indices in bind() follow this column list from 1 to 7, so reordering columns here
        // means reordering the bind calls too.
        protected override fun createQuery(): String =
            "INSERT INTO `products` (`description`,`images`,`name`,`price`,`product_id`,`compare_at_price`,`purchase_url`) VALUES (?,?,?,?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: Product) {
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.bindNull(1)
          } else {
            statement.bindString(1, _tmpDescription)
          }
          // A null image list is stored as SQL NULL, while an empty list is stored as the JSON
          // text "[]", so the two cases stay distinct in the table.
          val tmp: String? = entity.images?.let { Gson().toJson(it) }
          if (tmp == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, tmp)
          }
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpName)
          }
          val _tmpPrice: String? = entity.price
          if (_tmpPrice == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpPrice)
          }
          // productId is the one non-null column and the conflict key, so it is bound without a
          // null check.
          statement.bindString(5, entity.productId)
          val _tmpCompareAtPrice: String? = entity.compareAtPrice
          if (_tmpCompareAtPrice == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpCompareAtPrice)
          }
          val _tmpProductUrl: String? = entity.productUrl
          if (_tmpProductUrl == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpProductUrl)
          }
        }
      },
      object : EntityDeletionOrUpdateAdapter<Product>(__db) {
        // product_id is set to its own value, so an update never moves a row to a different key;
        // the eighth placeholder is the WHERE key.
        protected override fun createQuery(): String =
            "UPDATE `products` SET `description` = ?,`images` = ?,`name` = ?,`price` = ?,`product_id` = ?,`compare_at_price` = ?,`purchase_url` = ? WHERE `product_id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: Product) {
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.bindNull(1)
          } else {
            statement.bindString(1, _tmpDescription)
          }
          val tmp: String? = entity.images?.let { Gson().toJson(it) }
          if (tmp == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, tmp)
          }
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpName)
          }
          val _tmpPrice: String? = entity.price
          if (_tmpPrice == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpPrice)
          }
          statement.bindString(5, entity.productId)
          val _tmpCompareAtPrice: String? = entity.compareAtPrice
          if (_tmpCompareAtPrice == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpCompareAtPrice)
          }
          val _tmpProductUrl: String? = entity.productUrl
          if (_tmpProductUrl == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpProductUrl)
          }
          // The key is bound a second time for the WHERE clause; upserting a product with id "p1"
          // rewrites columns 1 to 7 of the row whose product_id is "p1".
          statement.bindString(8, entity.productId)
        }
      }
    )
    this.__upsertionAdapterOfRecommendationData = EntityUpsertionAdapter<RecommendationData>(
      object : EntityInsertionAdapter<RecommendationData>(__db) {
        // Keyed by orderId, so each order has at most one recommendation row and a second upsert
        // for the same order replaces it.
        protected override fun createQuery(): String =
            "INSERT INTO `recommendation_data` (`orderId`,`title`,`secondary_text`,`display_type`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: RecommendationData) {
          // orderId, title and secondaryText are bound without null checks; only displayType may
          // be NULL.
          statement.bindString(1, entity.orderId)
          statement.bindString(2, entity.title)
          statement.bindString(3, entity.secondaryText)
          val _tmpDisplayType: String? = entity.displayType
          if (_tmpDisplayType == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpDisplayType)
          }
        }
      },
      object : EntityDeletionOrUpdateAdapter<RecommendationData>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `recommendation_data` SET `orderId` = ?,`title` = ?,`secondary_text` = ?,`display_type` = ? WHERE `orderId` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: RecommendationData) {
          statement.bindString(1, entity.orderId)
          statement.bindString(2, entity.title)
          statement.bindString(3, entity.secondaryText)
          val _tmpDisplayType: String? = entity.displayType
          if (_tmpDisplayType == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmpDisplayType)
          }
          // Binds the order key for the WHERE clause, which makes the update replace the existing
          // row for that order.
          statement.bindString(5, entity.orderId)
        }
      }
    )
    this.__upsertionAdapterOfOrderProductsCrossRef =
        EntityUpsertionAdapter<OrderProductsCrossRef>(
      object : EntityInsertionAdapter<OrderProductsCrossRef>(__db) {
        // id holds the order id; one row links one order to one product.
        protected override fun createQuery(): String =
            "INSERT INTO `OrderProductsCrossRef` (`id`,`product_id`) VALUES (?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: OrderProductsCrossRef) {
          statement.bindString(1, entity.orderId)
          statement.bindString(2, entity.productId)
        }
      },
      object : EntityDeletionOrUpdateAdapter<OrderProductsCrossRef>(__db) {
        // The WHERE matches both columns and SET writes the same two values back, so upserting a
        // link that already exists leaves the row as it was.
        protected override fun createQuery(): String =
            "UPDATE `OrderProductsCrossRef` SET `id` = ?,`product_id` = ? WHERE `id` = ? AND `product_id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: OrderProductsCrossRef) {
          statement.bindString(1, entity.orderId)
          statement.bindString(2, entity.productId)
          statement.bindString(3, entity.orderId)
          statement.bindString(4, entity.productId)
        }
      }
    )
    this.__preparedStmtOfDeleteAllProducts = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM products"
        return _query
      }
    }
    // Removes only the link rows for one order; the products they pointed to stay in the products
    // table.
    this.__preparedStmtOfDeleteByOrder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM orderproductscrossref WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllOrderProducts = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM orderproductscrossref"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllRecommendationData = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM recommendation_data"
        return _query
      }
    }
    // Statements for deleting by display type are built here but never kept.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM products WHERE EXISTS(SELECT * FROM products INNER JOIN orderproductscrossref ON products.product_id == orderproductscrossref.product_id INNER JOIN recommendation_data ON orderproductscrossref.id == recommendation_data.orderId WHERE recommendation_data.display_type = ? )"
        return _query
      }
    }
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM orderproductscrossref WHERE EXISTS(SELECT * FROM orderproductscrossref INNER JOIN recommendation_data ON orderproductscrossref.id == recommendation_data.orderId WHERE recommendation_data.display_type = ? )"
        return _query
      }
    }
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM recommendation_data WHERE display_type = ?"
        return _query
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any product rolls back the
   * others; an empty list commits an empty transaction. assertNotSuspendingTransaction guards
   * against calling this blocking method from within a suspending transaction.
   */
  public override fun upsertProducts(products: List<Product>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __upsertionAdapterOfProduct.upsert(products)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes a single row in its own transaction, replacing any earlier data for the same orderId.
   */
  public override fun upsertRecommendationData(data: RecommendationData): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __upsertionAdapterOfRecommendationData.upsert(data)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All links in the list commit together or not at all.
   */
  public override fun upsertOrderProductJoin(orderProductJoin: List<OrderProductsCrossRef>):
      Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __upsertionAdapterOfOrderProductsCrossRef.upsert(orderProductJoin)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The second argument asks CoroutinesRoom to run the Callable inside a transaction. The
   * statement is acquired before beginTransaction and released in the outer finally, so it returns
   * to the shared pool even when the delete or the commit throws.
   */
  public override suspend fun deleteAllProducts(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call(): Unit {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllProducts.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllProducts.release(_stmt)
      }
    }
  })

  /**
   * Clears every order-product link while leaving products and recommendation data untouched.
   */
  public override suspend fun deleteAllOrderProducts(): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call(): Unit {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOrderProducts.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllOrderProducts.release(_stmt)
      }
    }
  })

  /**
   * The order id fills the single placeholder at index 1 before the transaction opens; the bound
   * value stays on the shared statement until the next caller rebinds it.
   */
  public override suspend fun deleteByOrder(orderId: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call(): Unit {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrder.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, orderId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByOrder.release(_stmt)
      }
    }
  })

  /**
   * Removes every recommendation row; products and link rows are left as they are.
   */
  public override suspend fun deleteAllRecommendationData(): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call(): Unit {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllRecommendationData.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllRecommendationData.release(_stmt)
      }
    }
  })
}
