package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CollectionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collections")
    private val listAdapter: JsonAdapter<List<CollectionResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CollectionResponse::class.java), emptySet(), "collections")

    override fun fromJson(reader: JsonReader): CollectionsResponse {
        var collections: List<CollectionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collections = listAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CollectionsResponse(collections ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: CollectionsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("collections")
        listAdapter.toJson(writer, value.collections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectionsResponse)"
}
