/*
 * Lists event categories whose strings equal their constant names; the string is private, so code
 * outside the enum can use only the constant itself, such as its name or ordinal.
 */
package com.soltezo.app.analytics.events

enum class EventCategory(private val value: String) {
    NAVIGATION("NAVIGATION"),
    LOCATION("LOCATION"),
    SEARCH("SEARCH"),
    TRANSACTION("TRANSACTION"),
    USER_CONTENT("USER_CONTENT"),
    USER_PREFERENCES("USER_PREFERENCES"),
    SOCIAL("SOCIAL"),
    OTHER("OTHER"),
    UNKNOWN("UNKNOWN"),
    USER_LOCATION("USER_LOCATION"),
    ORDER("ORDER"),
    SUPPORT("SUPPORT"),
    PROTECT("PROTECT"),
}
