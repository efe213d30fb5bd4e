/*
 * Converts RouteApiErrorResponse to and from a JSON object with keys "err" and "msg", where "msg"
 * maps to the message property. Both fields are read and written through one shared String
 * adapter. fromJson accepts the keys in any order and checks that both are present only after the
 * object closes.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouteApiErrorResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RouteApiErrorResponse>() {
    /**
     * Each name's index here is the branch number matched in fromJson, so reordering this list
     * means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("err", "msg")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "err")

    override fun fromJson(reader: JsonReader): RouteApiErrorResponse {
        var local0: String? = null
        var local1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys return -1 and are skipped along with their values, while a null for
            // either key throws, naming both the property and the JSON key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // err
                0 -> local0 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("err", "err", reader)
                // message
                1 -> local1 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "msg", reader)
            }
        }
        reader.endObject()
        // Missing keys throw here rather than getting defaults.
        return RouteApiErrorResponse(
                err = local0 ?: throw Util.missingProperty("err", "err", reader),
                message = local1 ?: throw Util.missingProperty("message", "msg", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouteApiErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("err")
        stringAdapter.toJson(writer, value_.err)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RouteApiErrorResponse)"
}
