/*
 * Enum of badge string keys; isVerified returns true only when a non-null list contains the
 * verified key.
 */
package com.soltezo.app.ui.discover

enum class Badges(val value: String) {
    VERIFIED("route_verified");

    companion object {
        fun isVerified(badgesList: List<*>?): Boolean {
            return badgesList?.contains(VERIFIED.value) == true
        }
    }
}
