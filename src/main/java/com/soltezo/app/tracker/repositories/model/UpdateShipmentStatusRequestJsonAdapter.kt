/*
 * Reads and writes UpdateShipmentStatusRequest as a JSON object with one key, "status", whose
 * value goes through a ShippingStatus adapter from Moshi. fromJson tracks in a bit mask whether
 * "status" appeared. If it did, the data class constructor is called directly. Otherwise a
 * reflected constructor that takes the mask is used, so the declared default applies.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateShipmentStatusRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateShipmentStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val shippingStatusAdapter: JsonAdapter<ShippingStatus> =
    moshi.adapter(ShippingStatus::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<UpdateShipmentStatusRequest>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateShipmentStatusRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateShipmentStatusRequest {
    var status: ShippingStatus? = null
    // All bits start set, meaning every parameter takes its default, and bit 0 belongs to status.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = shippingStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          // Clear the default bit for "status"
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means bit 0 was cleared, so status was read and is non-null, as in {"status":...},
    // while {} leaves the mask at -1 and takes the reflective branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      UpdateShipmentStatusRequest(
        status = status as ShippingStatus
      )
    } else {
      // The found constructor is cached in the volatile field, so callers that race here each look
      // up and store an equivalent constructor.
      val localConstructor = constructorRef ?:
          UpdateShipmentStatusRequest::class.java.getDeclaredConstructor(
              ShippingStatus::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      localConstructor.newInstance(
          status,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: UpdateShipmentStatusRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    shippingStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
