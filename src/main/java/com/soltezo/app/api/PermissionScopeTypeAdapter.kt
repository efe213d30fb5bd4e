/*
 * Moshi adapter that reads permission scope strings into PermissionScopeType and writes the enum
 * back out as its value.
 */
package com.soltezo.app.api

import com.soltezo.app.tracker.model.order.PermissionScopeType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class PermissionScopeTypeAdapter {
    @FromJson
    fun fromJson(type: String): PermissionScopeType {
        // Lowercasing makes the match case-insensitive, and any other string, such as "revoked",
        // becomes UNKNOWN instead of failing the parse.
        return when (type.toLowerCase(Locale.getDefault())) {
            "pending"       ->  PermissionScopeType.PENDING
            "limited_share" ->  PermissionScopeType.LIMITED_SHARE
            "full_share"    ->  PermissionScopeType.FULL_SHARE
            else            ->  PermissionScopeType.UNKNOWN
        }
    }
    @ToJson
    fun toJson(type: PermissionScopeType?): String? {
        // A null type is written as null.
        return type?.value
    }
}
