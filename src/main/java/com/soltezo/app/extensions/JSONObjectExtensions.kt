/*
 * Reads an optional int, string or boolean from a JSONObject, turning the JSONException thrown for
 * a missing or non-convertible value into null.
 */
package com.soltezo.app.extensions

import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getOptionalInt(key: String): Int? {
  return try {
    this.getInt(key)
  } catch (exception: JSONException) {
    null
  }
}
fun JSONObject.getOptionalString(key: String): String? {
  return try {
    this.getString(key)
  } catch (exception: JSONException) {
    null
  }
}
fun JSONObject.getOptionalBoolean(key: String): Boolean? {
  return try {
    this.getBoolean(key)
  } catch (exception: JSONException) {
    null
  }
}
