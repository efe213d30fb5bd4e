/*
 * Reads and writes FedexPackage as a JSON object with nine named fields through Moshi. fromJson
 * walks the object once. It sends each known name, by its index in options, to a typed sub-adapter
 * and clears one mask bit per field seen. The mask then picks the plain constructor or a cached
 * reflective defaults constructor. toJson writes the same nine names in a fixed order, using
 * sub-adapters built once per adapter instance.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FedexPackageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FedexPackage>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * rely on 0 meaning displayActDeliveryDt through 8 meaning ppodImage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayActDeliveryDt",
      "displayEstDeliveryDt", "keyStatus", "keyStatusCD", "trackingNbr", "invalid", "notFound",
      "errorList", "ppodImage")

  /**
   * One adapter serves all five nullable string fields; the name argument is only a label for
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayActDeliveryDt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
      "trackingNbr")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "invalid")

  private val listOfErrorAdapter: JsonAdapter<List<Error>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java),
      emptySet(), "errorList")

  @Volatile
  private var constructorRef: Constructor<FedexPackage>? = null

  /**
   * Capacity 34 is the exact length of GeneratedJsonAdapter(FedexPackage): 21 plus 12 plus 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FedexPackage").append(')') }

  override fun fromJson(reader: JsonReader): FedexPackage? {
    reader.beginObject()
    var displayActDeliveryDt: String? = null
    var displayEstDeliveryDt: String? = null
    var keyStatus: String? = null
    var keyStatusCD: String? = null
    var trackingNbr: String? = null
    var invalid: Boolean = false
    var notFound: Boolean = false
    var errorList: List<Error>? = null
    var ppodImage: String? = null
    // All 32 bits start set and each field read clears its own bit, so a bit still set later tells
    // the defaults constructor to use that parameter's default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayActDeliveryDt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          displayEstDeliveryDt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          keyStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          keyStatusCD = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          // A JSON null here throws instead of storing null, so a cleared 0x10 bit always means
          // trackingNbr holds a real string.
          trackingNbr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingNbr",
              "trackingNbr", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          invalid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invalid",
              "invalid", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          notFound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notFound",
              "notFound", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          errorList = listOfErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorList",
              "errorList", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          ppodImage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when every field appeared: -1 with bits 0x1 through 0x100 cleared is 0xfffffe00,
    // so the casts below hold.
    if (mask == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FedexPackage(
          displayActDeliveryDt,
          displayEstDeliveryDt,
          keyStatus,
          keyStatusCD,
          trackingNbr as String,
          invalid,
          notFound,
          errorList as List<Error>,
          ppodImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FedexPackage> = this.constructorRef ?:
          FedexPackage::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: a body with only trackingNbr leaves mask 0xffffffef; its clear 0x10 bit uses the
      // given value while each set bit selects that parameter's default, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          displayActDeliveryDt,
          displayEstDeliveryDt,
          keyStatus,
          keyStatusCD,
          trackingNbr,
          invalid,
          notFound,
          errorList,
          ppodImage,
          mask,
          null
      )
    }
  }

  /**
   * Null values are refused; callers needing them wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FedexPackage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even for null properties; whether a null value shows in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("displayActDeliveryDt")
    nullableStringAdapter.toJson(writer, value.displayActDeliveryDt)
    writer.name("displayEstDeliveryDt")
    nullableStringAdapter.toJson(writer, value.displayEstDeliveryDt)
    writer.name("keyStatus")
    nullableStringAdapter.toJson(writer, value.keyStatus)
    writer.name("keyStatusCD")
    nullableStringAdapter.toJson(writer, value.keyStatusCD)
    writer.name("trackingNbr")
    stringAdapter.toJson(writer, value.trackingNbr)
    writer.name("invalid")
    booleanAdapter.toJson(writer, value.invalid)
    writer.name("notFound")
    booleanAdapter.toJson(writer, value.notFound)
    writer.name("errorList")
    listOfErrorAdapter.toJson(writer, value.errorList)
    writer.name("ppodImage")
    nullableStringAdapter.toJson(writer, value.ppodImage)
    writer.endObject()
  }
}
