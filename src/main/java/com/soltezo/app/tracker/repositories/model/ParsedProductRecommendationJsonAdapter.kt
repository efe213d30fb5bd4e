/*
 * Converts ParsedProductRecommendation to and from a JSON object whose five keys are all required
 * strings. fromJson stores each value in a nullable local and fails at once on an explicit null.
 * After the object ends, it fails for any key it never saw, and only then builds the data class.
 * toJson writes the five keys in a fixed order. One String adapter serves every field.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ParsedProductRecommendationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParsedProductRecommendation>() {
  /**
   * This index order drives the when branches in fromJson, from product_id at 0 to name at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "image_url",
      "purchase_url", "price", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ParsedProductRecommendation").append(')') }

  public override fun fromJson(reader: JsonReader): ParsedProductRecommendation {
    var productId: String? = null
    var imageUrl: String? = null
    var purchaseUrl: String? = null
    var price: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, naming both the Kotlin property and the JSON key; a repeated
          // key simply overwrites the earlier value.
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "product_id", reader)
          }
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
            throw Util.unexpectedNull("imageUrl", "image_url", reader)
          }
        }
        2 -> {
          purchaseUrl = stringAdapter.fromJson(reader)
          if (purchaseUrl == null) {
            throw Util.unexpectedNull("purchaseUrl", "purchase_url", reader)
          }
        }
        3 -> {
          price = stringAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key was absent, so missingProperty is thrown. For
    // example, an object without "price" fails on price even when the other four keys are set.
    return ParsedProductRecommendation(
      productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
      imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
      purchaseUrl = purchaseUrl ?: throw Util.missingProperty("purchaseUrl", "purchase_url",
          reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ParsedProductRecommendation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("purchase_url")
    stringAdapter.toJson(writer, value_.purchaseUrl)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
