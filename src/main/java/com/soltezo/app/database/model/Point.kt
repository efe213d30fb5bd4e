/*
 * A point with a string x and a numeric y, read and written as JSON.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Point(val x: String, val y: Double)
