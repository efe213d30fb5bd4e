/*
 * Converts RemedyConfig to and from JSON, where all three fields are nullable and have defaults.
 * Reading records each field it sees by clearing that field's bit in mask0. It calls the
 * constructor directly only when all three fields were present. Otherwise it reflects the
 * synthetic defaults constructor once and caches it for later calls. Both string fields share one
 * nullable String adapter.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemedyConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemedyConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refundToEmail",
      "refundToPhoneNumber", "shippingDetails")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refundToEmail")

  private val nullableProtectedShippingDetailsAdapter: JsonAdapter<ProtectedShippingDetails?> =
      moshi.adapter(ProtectedShippingDetails::class.java, emptySet(), "shippingDetails")

  @Volatile
  private var constructorRef: Constructor<RemedyConfig>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RemedyConfig").append(')') }

  override fun fromJson(reader: JsonReader): RemedyConfig {
    var localConstructorRef = constructorRef
    // Bits 0, 1 and 2 stand for refundToEmail, refundToPhoneNumber and shippingDetails; a set bit
    // means the field was absent and its default applies.
    var mask0 = -1
    var refundToEmail: String? = null
    var refundToPhoneNumber: String? = null
    var shippingDetails: ProtectedShippingDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          refundToEmail = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null; the next two branches clear bit 1
          // (0xfffffffd) and bit 2 (0xfffffffb).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refundToPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shippingDetails = nullableProtectedShippingDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all three keys present, -1 and 0xfffffffe and 0xfffffffd and 0xfffffffb gives
    // 0xfffffff8; with only refundToEmail present, mask0 is 0xfffffffe and the reflective path
    // runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemedyConfig(
        refundToEmail = refundToEmail,
        refundToPhoneNumber = refundToPhoneNumber,
        shippingDetails = shippingDetails,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // The parameter list must match the Kotlin-generated defaults constructor: the three
        // fields, then the Int mask, then the marker type.
        localConstructorRef = RemedyConfig::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, ProtectedShippingDetails::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Every default is null and unseen locals also stay null, so both paths yield the same field
      // values.
      return localConstructorRef.newInstance(refundToEmail, refundToPhoneNumber, shippingDetails,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemedyConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refundToEmail")
    nullableStringAdapter.toJson(writer, value_.refundToEmail)
    writer.name("refundToPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.refundToPhoneNumber)
    writer.name("shippingDetails")
    nullableProtectedShippingDetailsAdapter.toJson(writer, value_.shippingDetails)
    writer.endObject()
  }
}
