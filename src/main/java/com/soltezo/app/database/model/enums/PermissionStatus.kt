/*
 * Permission states, including granted but disabled by the user, and UNKNOWN.
 */
package com.soltezo.app.database.model.enums

enum class PermissionStatus {
    GRANTED,
    GRANTED_DISABLED_BY_USER,
    DENIED,
    UNKNOWN,
}
