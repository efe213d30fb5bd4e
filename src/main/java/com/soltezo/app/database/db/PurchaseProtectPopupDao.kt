/*
 * Declares the suspending store for records of when a popup was seen for each order, read either
 * as the newest entry or by order id.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import com.soltezo.app.database.model.PurchaseProtectPopupRecord

@Dao
public interface PurchaseProtectPopupDao {
  public suspend fun upsertPurchaseProtectPopupRecord(record: PurchaseProtectPopupRecord)

  public suspend fun getMostRecentPurchaseProtectPopupRecord(): PurchaseProtectPopupRecord?

  public suspend fun getPopupDateForOrderId(orderId: String): Long?

  public suspend fun deleteAll()
}
