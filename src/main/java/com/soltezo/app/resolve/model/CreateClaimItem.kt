/*
 * One claim item, sent with id under instanceItemID and perishable defaulting to false.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateClaimItem(

    @Json(name = "instanceItemID") val id: String,
    val markedAsPerishable: Boolean = false

)
