/*
 * Reusable Room statement that sets the items column to the text '[]' on orders whose merchant
 * name LIKE-matches either listed pattern.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearAmazonItemsStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "UPDATE order_table SET items = \'[]\' WHERE merchantId = (SELECT merchantId FROM merchant_table WHERE merchant_table.name LIKE \'amazon\' OR merchant_table.name LIKE \'amazon usa\')"
}
