package com.soltezo.app.database.model

/** A row of shared_order_table: the id of an order shared with this user. */
data class SharedOrder(
    val id: String,
)
