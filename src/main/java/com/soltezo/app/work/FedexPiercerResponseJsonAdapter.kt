/*
 * Converts FedexPiercerResponse to and from a JSON object whose only known key is output,
 * delegating the nested value to Moshi's Output adapter. A one-bit mask records whether output was
 * present, choosing the plain constructor or a cached reflective one that applies the default.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FedexPiercerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FedexPiercerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("output")

  private val outputAdapter: JsonAdapter<Output> = moshi.adapter<Output?>(Output::class.java, emptySet(),
      "output")

  @Volatile
  private var constructorRef: Constructor<FedexPiercerResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FedexPiercerResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): FedexPiercerResponse? {
    reader.beginObject()
    var output: Output? = null
    // Bit 0x1 is cleared once output is read; any other key is skipped without affecting the mask.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          output = outputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("output", "output",
              reader)
          mask = mask and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0x1 cleared, meaning output was present and non-null, so the
    // cast holds.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FedexPiercerResponse(
          output = output as Output
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FedexPiercerResponse> = this.constructorRef ?:
          FedexPiercerResponse::class.java.getDeclaredConstructor(Output::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // When output is absent the mask stays -1, the set bit makes the constructor use Output(),
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          output,
          mask,
          null
      )
    }
  }

  /**
   * A null response throws unless this adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FedexPiercerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("output")
    outputAdapter.toJson(writer, value.output)
    writer.endObject()
  }
}
