/*
 * Holds one pending share row: recipient, order, merchant name and creation date.
 */
package com.soltezo.app.ui.profile.orderSharing

import java.util.Date

class PendingSharedOrder(
    val recipientName: String,
    val recipientCustomerId: String,
    val orderId: String,
    val merchantName: String,
    val createdOn: Date
)
