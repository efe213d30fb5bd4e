/*
 * Reads and writes MerchantsInfo as a JSON object whose single required key, results, holds an
 * array of merchant records. The array is handed to a list adapter obtained from Moshi, and each
 * element is parsed by whatever adapter that Moshi instance resolves for MerchantInfo. Any other
 * key is skipped.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class MerchantsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * This adapter is built from the parameterized List<MerchantInfo> type so that Moshi can locate
   * the element adapter as well as the list handling.
   */
  private val listOfMerchantInfoAdapter: JsonAdapter<List<MerchantInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantInfo::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): MerchantsInfo {
    var results: List<MerchantInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array yields an empty list, but a JSON null throws, because results is
          // non-null.
          results = listOfMerchantInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("results", "results", reader)
        }
        else -> {
          // Unknown keys are skipped name and value alike, so extra fields beside results are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both {} and an object holding only unknown keys reach this point with results still null,
    // and both fail with missingProperty.
    return MerchantsInfo(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MerchantsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfMerchantInfoAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MerchantsInfo)"
}
