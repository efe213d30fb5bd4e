package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

/**
 * issues may be null rather than empty; email is always required.
 */
@JsonClass(generateAdapter = true)
data class IssueUpdatesResponse(

    /** The email address. */
    @JvmField
    val email: String,

    /** The issue updates. */
    @JvmField
    val issues: List<IssueUpdate>?,
)
