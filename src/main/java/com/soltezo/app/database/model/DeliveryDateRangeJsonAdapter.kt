/*
 * Reads and writes DeliveryDateRange as a JSON object with keys end_date and source, sharing one
 * nullable String adapter for both.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryDateRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryDateRange>() {
    /**
     * Index 0 is end_date and 1 is source, and the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end_date", "source")

    /**
     * Serves source as well, although it was requested under the endDate name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endDate")

    override fun fromJson(reader: JsonReader): DeliveryDateRange {
        var endDate: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the two listed are skipped along with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> endDate = nullableStringAdapter.fromJson(reader)
                1 -> source = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DeliveryDateRange(
            endDate = endDate,
            source = source,
        )
    }

    /**
     * Nulls are passed on to the String adapter, and whether they appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryDateRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryDateRange)"
}
