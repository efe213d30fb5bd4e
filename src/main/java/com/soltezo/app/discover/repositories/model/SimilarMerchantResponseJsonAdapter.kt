/*
 * Converts SimilarMerchantResponse to and from JSON with Moshi. fromJson matches each key against
 * the options list, reads values through two delegate adapters, and clears one bit of mask0 per
 * key it sees. When every key was present, the data-class constructor is called directly.
 * Otherwise the Kotlin defaults constructor is looked up once, cached in constructorRef, and given
 * the mask so that absent fields take their declared defaults. toJson names the three keys in a
 * fixed order.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SimilarMerchantResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimilarMerchantResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchant_id", "merchants",
      "offset")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "merchant_id")

  private val nullableListOfSimilarMerchantAdapter: JsonAdapter<List<SimilarMerchant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SimilarMerchant::class.java),
      emptySet(), "merchants")

  /**
   * Cached reflective constructor. Volatile makes a constructor stored by one thread visible to
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SimilarMerchantResponse>? = null

  public override fun fromJson(reader: JsonReader): SimilarMerchantResponse {
    var merchant_id: String? = null
    var merchants: List<SimilarMerchant>? = null
    var offset: String? = null
    // All bits start set. Bit n is cleared when key n is read, and any bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          merchant_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          merchants = nullableListOfSimilarMerchantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          offset = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading all three keys clears bits 0 to 2 and leaves 0xfffffff8. A response without
    // offset leaves bit 2 set and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SimilarMerchantResponse(
          merchant_id = merchant_id,
          merchants = merchants,
          offset = offset
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SimilarMerchantResponse> =
          this.constructorRef ?: SimilarMerchantResponse::class.java.getDeclaredConstructor(String::
          class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter slot.
      return localConstructor.newInstance(
          merchant_id,
          merchants,
          offset,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SimilarMerchantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchant_id")
    nullableStringAdapter.toJson(writer, value_.merchant_id)
    writer.name("merchants")
    nullableListOfSimilarMerchantAdapter.toJson(writer, value_.merchants)
    writer.name("offset")
    nullableStringAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SimilarMerchantResponse").append(')') }
}
