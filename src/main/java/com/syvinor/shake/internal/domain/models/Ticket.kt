/*
 * Holds one ticket's fields as mutable, nullable strings, with read defaulting to true so a newly
 * built ticket counts as read.
 */
package com.syvinor.shake.internal.domain.models

data class Ticket(
        var id: String? = null,
        var screenshot: String? = null,
        var timeFrame: String? = null,
        var timestamp: String? = null,
        var title: String? = null,
        var read: Boolean = true,
        var type: String? = null
)
