/*
 * Converts EmailServiceProvider to and from JSON. name goes through a String adapter, and settings
 * goes through a Map<String, Any> adapter built from a parameterized type. The read loop matches
 * keys, skips unknown ones and throws on a null or missing field. Writing emits both keys in
 * order.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmailServiceProviderJsonAdapter(moshi: Moshi) : JsonAdapter<EmailServiceProvider>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "name"
  )

  /**
   * Types.newParameterizedType supplies the generic Map type that a plain class literal loses to
   * erasure, so Moshi can choose a map adapter with String keys.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "settings")

  override fun fromJson(reader: JsonReader): EmailServiceProvider  {
     var name: String? = null
     var settings: Map<String, Any>? = null
     reader.beginObject()
     while(reader.hasNext()) {
       when(reader.selectName(options)) {
         0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
         // A settings value of {} gives an empty map and passes; only a JSON null throws here.
         // Values typed as Any come back as Moshi's standard types, so a number such as 1 arrives
         // as the Double 1.0.
         1 -> settings = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
         -1 -> {
           reader.skipName()
           reader.skipValue()
         }
       }
     }
     reader.endObject()
     return EmailServiceProvider(
         name = name ?: throw Util.missingProperty("name", "name", reader),
         settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
     )
  }

  @Suppress("RestrictedApi")
  override fun toJson(writer: JsonWriter, value: EmailServiceProvider?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("settings")
    mapOfStringAnyAdapter.toJson(writer, value.settings)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EmailServiceProvider").append(')')
  }
}
