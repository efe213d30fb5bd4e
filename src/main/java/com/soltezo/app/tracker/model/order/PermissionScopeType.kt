/*
 * Moshi decodes a permission scope from pending, limited_share, full_share or Unknown.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json

enum class PermissionScopeType {
    @Json(name = "pending")
    PENDING,

    @Json(name = "limited_share")
    LIMITED_SHARE,

    @Json(name = "full_share")
    FULL_SHARE,

    @Json(name = "Unknown")
    UNKNOWN,
}
