/*
 * Project icon identifiers, each bound by Moshi to its lowercase JSON name; the empty companion
 * object lets extension functions be declared on the enum type.
 */
package com.soltezo.app.database.model.enums

import com.squareup.moshi.Json

enum class ProjectIcon {
    @Json(name = "profile")
    PROFILE,
    @Json(name = "tree")
    TREE,
    @Json(name = "heart")
    HEART,
    @Json(name = "pin")
    PIN,
    @Json(name = "party")
    PARTY,
    @Json(name = "bookmark")
    BOOKMARK,
    @Json(name = "calendar")
    CALENDAR,
    @Json(name = "wind")
    WIND,
    @Json(name = "unknown")
    UNKNOWN;

    companion object
}
