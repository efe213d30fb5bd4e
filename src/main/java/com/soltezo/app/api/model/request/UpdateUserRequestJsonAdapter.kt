/*
 * Converts an UpdateUserRequest to and from a JSON object with a required email and three optional
 * string keys. The username, first_name and last_name keys feed the basicUsername, firstName and
 * lastName properties. fromJson fills local variables key by key, skipping unknown keys, then
 * builds the request, failing only when email is null or absent. toJson writes all four keys in a
 * fixed order.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRequest>() {
  /**
   * The order here fixes the indices selectName returns: email is 0, username 1, first_name 2 and
   * last_name 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "username", "first_name",
      "last_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "basicUsername")

  public override fun fromJson(reader: JsonReader): UpdateUserRequest {
    var email: String? = null
    var basicUsername: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // Optional keys accept JSON null, and an absent key also leaves null, so the two cases
        // produce the same request.
        1 -> basicUsername = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        basicUsername = basicUsername,
        firstName = firstName,
        lastName = lastName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("username")
    // A null field is written as a JSON null, so whether its key appears in the output depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.basicUsername)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdateUserRequest").append(')') }
}
