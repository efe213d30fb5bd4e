/*
 * Converts between JSON and PoweredByRouteWrapperNetwork by handing each of its two keys to the
 * nested type's adapter. Unlike the success adapter, this one treats neither field as required: a
 * missing key leaves its field null, so {} parses to a wrapper with both fields null. Unknown keys
 * are skipped. toJson writes both keys in a fixed order.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class PoweredByRouteWrapperNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoweredByRouteWrapperNetwork>() {

    /**
     * Keys match case-sensitively, so a lowercase "success" falls to the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Success", "Error")

    private val nullablePoweredByRouteSuccessNetworkAdapter: JsonAdapter<PoweredByRouteSuccessNetwork?> = moshi.adapter<PoweredByRouteSuccessNetwork?>(PoweredByRouteSuccessNetwork::class.java, emptySet(), "success")

    private val nullablePoweredByRouteErrorNetworkAdapter: JsonAdapter<PoweredByRouteErrorNetwork?> = moshi.adapter<PoweredByRouteErrorNetwork?>(PoweredByRouteErrorNetwork::class.java, emptySet(), "error")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PoweredByRouteWrapperNetwork {
        var success: PoweredByRouteSuccessNetwork? = null
        var error: PoweredByRouteErrorNetwork? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The result is stored without a null check, and a key seen twice keeps its last
                // value.
                0 -> success = nullablePoweredByRouteSuccessNetworkAdapter.fromJson(reader)
                1 -> error = nullablePoweredByRouteErrorNetworkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PoweredByRouteWrapperNetwork(
            success = success,
            error = error
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PoweredByRouteWrapperNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written on every call, and a null field is still passed to its adapter.
        writer.name("Success")
        nullablePoweredByRouteSuccessNetworkAdapter.toJson(writer, value_.success)
        writer.name("Error")
        nullablePoweredByRouteErrorNetworkAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PoweredByRouteWrapperNetwork").append(')')
    }
}
