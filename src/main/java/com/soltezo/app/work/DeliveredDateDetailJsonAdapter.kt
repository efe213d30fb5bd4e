/*
 * Reads and writes DeliveredDateDetail as a JSON object through Moshi, with one String adapter
 * shared by both fields. fromJson records in a bit mask which properties appeared. It then calls
 * the normal constructor when both are present, or otherwise reflectively calls the Kotlin
 * defaults constructor, which is cached after the first lookup. toJson writes both fields.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveredDateDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveredDateDetail>() {
  /**
   * The index order sets the when branches below: 0 is dayNum and 1 is monthCMSKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayNum", "monthCMSKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
      "dayNum")

  @Volatile
  private var constructorRef: Constructor<DeliveredDateDetail>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeliveredDateDetail").append(')') }

  override fun fromJson(reader: JsonReader): DeliveredDateDetail {
    var dayNum: String? = null
    var monthCMSKey: String? = null
    // Starts as all ones. Reading dayNum clears bit 0 and reading monthCMSKey clears bit 1, and
    // any bit still set tells the defaults constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          dayNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayNum", "dayNum",
              reader)
          mask = mask and 0x01.inv()
        }
        1 -> {
          monthCMSKey = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("monthCMSKey", "monthCMSKey", reader)
          mask = mask and 0x02.inv()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc. If only dayNum is present, the mask is
    // 0xfffffffe, so the reflective path fills monthCMSKey with its default.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeliveredDateDetail(
        dayNum = dayNum!!,
        monthCMSKey = monthCMSKey!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DeliveredDateDetail> = this.constructorRef ?:
          DeliveredDateDetail::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The volatile field lets other threads see the cached constructor, though two racing
          // calls may each look it up once.
          this.constructorRef = it }
      localConstructor.newInstance(
          dayNum,
          monthCMSKey,
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DeliveredDateDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayNum")
    stringAdapter.toJson(writer, value.dayNum)
    writer.name("monthCMSKey")
    stringAdapter.toJson(writer, value.monthCMSKey)
    writer.endObject()
  }
}
