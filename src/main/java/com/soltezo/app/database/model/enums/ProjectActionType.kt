/*
 * Project action types with Moshi JSON names; the companion hosts extensions.
 */
package com.soltezo.app.database.model.enums

import com.squareup.moshi.Json

enum class ProjectActionType {
    @Json(name = "navigate")
    NAVIGATE,
    @Json(name = "unknown")
    UNKNOWN;

    companion object
}
