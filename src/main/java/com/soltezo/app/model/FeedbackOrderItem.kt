package com.soltezo.app.model

/** An order item offered in the report-incorrect-items list; price is already formatted. */
data class FeedbackOrderItem(
    val name: String,
    val id: String,
    val price: String,
    val imageUrl: String?,
    var isSelected: Boolean = false,
)
