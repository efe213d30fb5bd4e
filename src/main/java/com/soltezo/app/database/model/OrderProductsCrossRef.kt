/*
 * Room join table pairing orders with products, where each pair is unique and productId is
 * indexed.
 */
package com.soltezo.app.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["orderId", "productId"])
class OrderProductsCrossRef(
    val orderId: String,
    @ColumnInfo(index = true)
    val productId: String
)
