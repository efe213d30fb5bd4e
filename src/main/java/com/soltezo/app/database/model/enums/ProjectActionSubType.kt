/*
 * Moshi maps these action subtypes to lowercase JSON names; the empty companion allows extensions
 * on the type.
 */
package com.soltezo.app.database.model.enums

import com.squareup.moshi.Json

enum class ProjectActionSubType {
    @Json(name = "map")
    MAP,
    @Json(name = "carbon_project")
    CARBON_PROJECT,
    @Json(name = "unknown")
    UNKNOWN;

    companion object
}
