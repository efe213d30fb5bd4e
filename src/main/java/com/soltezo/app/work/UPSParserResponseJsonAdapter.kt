/*
 * Reads and writes UPSParserResponse as a JSON object whose only key, "trackDetails", goes through
 * a list adapter that uses the TrackDetail adapter Moshi supplies. fromJson clears bit 0 of a mask
 * when the key is read. A present key leads to the plain constructor, and a missing one leads to
 * the reflective defaults constructor, whose lookup is cached in constructorRef.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UPSParserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UPSParserResponse>() {
    @Volatile
    private var constructorRef: Constructor<UPSParserResponse>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("trackDetails")
    private val listOfTrackDetailAdapter: JsonAdapter<List<TrackDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrackDetail::class.java),
        emptySet(), "trackDetails")
    override fun fromJson(reader: JsonReader): UPSParserResponse {
        reader.beginObject()
        // Example: a body of {} leaves mask at -1, so the defaults constructor supplies an empty
        // list; {"trackDetails": []} gives 0xFFFFFFFE.
        var mask: Int = -1
        var trackDetails: List<TrackDetail>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackDetails = listOfTrackDetailAdapter.fromJson(reader)
                    // An explicit null is rejected; only an absent key falls back to the empty
                    // list.
                    if (trackDetails == null) {
                        throw Util.unexpectedNull("trackDetails", "trackDetails", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UPSParserResponse(
                trackDetails as List<TrackDetail>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to apply default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UPSParserResponse> =
                this.constructorRef ?: UPSParserResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The int argument is the mask, whose set bit 0 selects the empty-list default; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                trackDetails,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UPSParserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackDetails")
        listOfTrackDetailAdapter.toJson(writer, value_.trackDetails)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(UPSParserResponse)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UPSParserResponse").append(')')
    }
}
