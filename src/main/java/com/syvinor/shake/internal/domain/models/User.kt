/*
 * Holds a user record whose id defaults to 1, metadata to an empty HashMap and isSynced to false.
 */
package com.syvinor.shake.internal.domain.models

data class User(
        var id: Int = 1,
        var userId: String? = null,
        var endUserId: String = "",
        var metadata: MutableMap<String?, String?> = HashMap(),
        var isSynced: Boolean = false
)
