/*
 * Converts CollectionRemoveProductsRequest to and from a JSON object whose only field is
 * product_ids. Reading matches each name against the prepared options, passes the value to a Moshi
 * list-of-string adapter, and skips unknown fields. Writing emits the same field through that
 * adapter. Both adapters are built once in the constructor and reused on every call.
 */
package com.soltezo.app.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CollectionRemoveProductsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectionRemoveProductsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_ids")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productIds")

  override fun fromJson(reader: JsonReader): CollectionRemoveProductsRequest {
    var productIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for product_ids and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> productIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIds",
            "product_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field throws here, and an explicit null throws earlier while reading, so the
    // result never holds a null list.
    return CollectionRemoveProductsRequest(
        productIds = productIds ?: throw Util.missingProperty("productIds", "product_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionRemoveProductsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_ids")
    listOfStringAdapter.toJson(writer, value.productIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CollectionRemoveProductsRequest").append(')')
    }
}
