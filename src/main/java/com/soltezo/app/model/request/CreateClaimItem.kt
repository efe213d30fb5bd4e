package com.soltezo.app.model.request

/**
 * Item in a claim request.
 */
data class CreateClaimItem(
    val id: String,
    val pictures: List<String>?
)
