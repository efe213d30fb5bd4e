/*
 * Maps LoginUserRequest to and from a two-member JSON object, email then password. Both members
 * share one string adapter. Members may arrive in any order, unknown ones are skipped, and each
 * field must be present and non-null.
 */
package com.soltezo.app.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginUserRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginUserRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  /**
   * This adapter is reused for password too, since both fields are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): LoginUserRequest {
    var email: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order of the names in options.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Email is checked first, so when both are missing only email is reported.
    return LoginUserRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginUserRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always lists email before password, whatever the input order was.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginUserRequest").append(')') }
}
