/*
 * Moshi-serialized order permission grant; all fields are required except pendingExpirationDate,
 * which may be null.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderPermissions(
    val recipientName: String,
    val recipientCustomerId: String,
    val scope: PermissionScopeType,
    val createdOn: Date,
    val pendingExpirationDate: Date?,
)
