/*
 * Mutable user record whose id defaults to 1 and metadata to a new empty HashMap.
 */
package com.syvinor.shake.internal.data.db.models

data class DbUser(
    var id : Int = 1,
    var userId: String? = null,
    var endUserId: String = "",
    var metadata: MutableMap<String, String> = HashMap(),
    var isSynced: Boolean = false
)
