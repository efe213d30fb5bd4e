/*
 * Mutable ticket record whose fields are all nullable strings except syncedRead, an Int starting
 * at 0.
 */
package com.syvinor.shake.internal.data.db.models

data class DbTicket(
    var id: String? = null,

    var screenshot: String? = null,

    var time: String? = null,

    var title: String? = null,

    var type: String? = null,

    var lastActivity: String? = null,

    var syncedRead: Int = 0
)
