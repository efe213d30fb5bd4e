/*
 * Holds a ticket reply body with the ticket id, ticket type and message text, written by Gson
 * under the annotated keys.
 */
package com.syvinor.shake.internal.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReplyTicketRequest(
    @Expose @SerializedName("ticket_id") var ticketId: String? = null,
    @Expose @SerializedName("ticket_type") var ticketType: String? = null,
    @Expose @SerializedName("message") var message: String? = null
)
