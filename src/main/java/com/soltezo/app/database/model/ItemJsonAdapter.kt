/*
 * Reads and writes Item as a JSON object. fromJson starts each of the six properties at null, maps
 * every key through the options table to a nullable String or Int adapter, skips unknown keys and
 * builds the Item, so absent keys stay null. toJson emits all six keys in a fixed order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Item>() {
  /**
   * Positions here are the selectName results handled in fromJson: "price" is 2, "price_usd" 3 and
   * "quantity" 4, all read by the Int adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "price",
      "price_usd", "quantity", "shipment_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  /**
   * The boxed Integer type lets a JSON null come back as null instead of failing as a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(Item)"

  public override fun fromJson(reader: JsonReader): Item {
    var imageUrl: String? = null
    var name: String? = null
    var price: Int? = null
    var priceUsd: Int? = null
    var quantity: Int? = null
    var shipmentId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // A non-integer number such as 9.5 makes the Int adapter throw, which ends parsing.
        2 -> price = nullableIntAdapter.fromJson(reader)
        3 -> priceUsd = nullableIntAdapter.fromJson(reader)
        4 -> quantity = nullableIntAdapter.fromJson(reader)
        5 -> shipmentId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Item(
        imageUrl = imageUrl,
        name = name,
        price = price,
        priceUsd = priceUsd,
        quantity = quantity,
        shipmentId = shipmentId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the adapters anyway; the writer's serializeNulls setting
    // decides whether their keys reach the output.
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value.price)
    writer.name("price_usd")
    nullableIntAdapter.toJson(writer, value.priceUsd)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value.quantity)
    writer.name("shipment_id")
    nullableStringAdapter.toJson(writer, value.shipmentId)
    writer.endObject()
  }
}
