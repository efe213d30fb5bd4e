/*
 * Converts ResolveDamagedItemAddPhotoRequest to and from JSON with Moshi, matching each field by
 * its position in a fixed name list and writing all five fields in that same order. fromJson
 * collects each field into a local variable and skips unknown names. It builds the object only
 * after the closing brace, so a missing field is reported then. An explicit JSON null for any
 * field throws at once, while an absent imageType keeps its image/jpg default.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResolveDamagedItemAddPhotoRequestJsonAdapter(
 moshi: Moshi
) : JsonAdapter<ResolveDamagedItemAddPhotoRequest>() {
 /**
  * The index of each name here is the branch number selectName returns in fromJson, so reordering
  * this list breaks the when mapping.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("email", "instanceItems",
     "imageType", "image", "customerID")

 /**
  * All four string fields share this adapter, and the elvis throws in fromJson reject its null
  * results.
  */
 private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
     emptySet(), "email")

 private val listOfStringAdapter: JsonAdapter<List<String>> =
     moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
         "instanceItems")

 override fun fromJson(reader: JsonReader): ResolveDamagedItemAddPhotoRequest {
  var email: String? = null
  var instanceItems: List<String>? = null
  // Starts at the data class default, so a body without imageType still yields image/jpg.
  var imageType: String = "image/jpg"
  var image: String? = null
  var customerID: String? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> email = nullableStringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("email", "email", reader)
    1 -> instanceItems = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instanceItems", "instanceItems", reader)
    2 -> imageType = nullableStringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("imageType", "imageType", reader)
    3 -> image = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
        "image", reader)
    4 -> customerID = nullableStringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("customerID", "customerID", reader)
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // Any required field never seen in the object throws a missing-property error here, while
  // imageType needs no check.
  return ResolveDamagedItemAddPhotoRequest(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      instanceItems = instanceItems ?: throw Util.missingProperty("instanceItems", "instanceItems", reader),
      imageType = imageType,
      image = image ?: throw Util.missingProperty("image", "image", reader),
      customerID = customerID ?: throw Util.missingProperty("customerID", "customerID", reader)
  )
 }

 override fun toJson(writer: JsonWriter, value: ResolveDamagedItemAddPhotoRequest?) {
  if (value == null) {
   // Only a non-null value is written, and null input throws rather than emitting JSON null.
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("email")
  nullableStringAdapter.toJson(writer, value.email)
  writer.name("instanceItems")
  listOfStringAdapter.toJson(writer, value.instanceItems)
  writer.name("imageType")
  nullableStringAdapter.toJson(writer, value.imageType)
  writer.name("image")
  nullableStringAdapter.toJson(writer, value.image)
  writer.name("customerID")
  nullableStringAdapter.toJson(writer, value.customerID)
  writer.endObject()
 }

 override fun toString(): String = "GeneratedJsonAdapter(ResolveDamagedItemAddPhotoRequest)"
}
