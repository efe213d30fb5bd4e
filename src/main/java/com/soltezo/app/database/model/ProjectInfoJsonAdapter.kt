/*
 * Reads and writes ProjectInfo as an object with one required "items" array. Each element is
 * converted by the list adapter obtained from Moshi. Unknown keys are skipped. Reading fails if
 * "items" is null or missing.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The type is built as a parameterized List<ProjectItem>, so Moshi returns a collection
     * adapter that passes each element to the ProjectItem adapter.
     */
    private val listOfProjectItemAdapter: JsonAdapter<List<ProjectItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProjectItem::class.java),
    emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProjectInfo"})"

    override fun fromJson(reader: JsonReader): ProjectInfo {
        var items: List<ProjectItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted. Only a null value here, or
                // a missing key after the loop, causes a failure.
                0 -> items = listOfProjectItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProjectInfo(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectInfo?) {
        // A null ProjectInfo throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfProjectItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
