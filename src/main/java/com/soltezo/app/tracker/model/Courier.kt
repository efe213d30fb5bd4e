/*
 * Holds a courier's optional id and name, converted to JSON by CourierJsonAdapter.
 */
package com.soltezo.app.tracker.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Courier(val id: String?, val name: String?)
