/*
 * Reads and writes MerchantPlan JSON through Moshi, matching keys against a fixed option list and
 * passing values to a nullable Boolean adapter and a nullable String adapter, which serves both id
 * and value. Missing keys leave null fields, and unknown keys are skipped.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MerchantPlanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MerchantPlan>() {
  /**
   * The option order sets the indexes 0 to 2 matched in fromJson; reordering one side without the
   * other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freePlan", "id", "value")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "freePlan")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): MerchantPlan {
    var freePlan: Boolean? = null
    var id: String? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> freePlan = nullableBooleanAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantPlan(
        freePlan = freePlan,
        id = id,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, value: MerchantPlan?) {
    // A null plan is rejected here; a caller that needs a null top-level value must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("freePlan")
    nullableBooleanAdapter.toJson(writer, value.freePlan)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Capacity 34 fits the fixed text exactly: 21 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MerchantPlan").append(')') }
}
