/*
 * Converts CarrierResponse to and from a JSON object with one known key, "carriers", and hands the
 * list of Carrier to an adapter looked up from Moshi once at construction. fromJson collects the
 * value and builds the response at the end, and toJson writes the key back.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarrierResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarrierResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carriers")

    private val nullableListOfCarrierAdapter: JsonAdapter<List<Carrier>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Carrier::class.java),
            emptySet(), "carriers")

    override fun toString(): String = "GeneratedJsonAdapter(CarrierResponse)"

    override fun fromJson(reader: JsonReader): CarrierResponse {
        var carriers: List<Carrier>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "carriers" and -1 for any other key, so {"carriers":[],"x":1}
            // keeps the list and skips x; a missing key leaves carriers null and a repeated one
            // keeps the last value.
            when (reader.selectName(options)) {
                0 -> carriers = nullableListOfCarrierAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarrierResponse(
            carriers = carriers
        )
    }

    override fun toJson(writer: JsonWriter, value: CarrierResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriers")
        nullableListOfCarrierAdapter.toJson(writer, value.carriers)
        writer.endObject()
    }
}
