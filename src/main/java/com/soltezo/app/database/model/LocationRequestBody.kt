/*
 * Carries an optional city, state and country, each defaulting to null.
 */
package com.soltezo.app.database.model

data class LocationRequestBody(
    val city: String? = null,
    val state: String? = null,
    val country: String? = null
)
