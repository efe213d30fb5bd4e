/*
 * Reads and writes ProjectItem, which has one required style and five optional parts. fromJson
 * matches each name against a fixed options table and sends its value to the adapter for that
 * field. It ignores unknown keys and builds the item once the object closes. Only style is checked
 * for null or absence. The other parts keep whatever their adapters return, including null. toJson
 * emits all six names in a fixed order.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectItem>() {
    /**
     * The position of each name here is the index matched in fromJson: style is 0 and data_points
     * is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "image_map", "text_map",
    "action_map", "icon_map", "data_points")

    /**
     * The ProjectStyle adapter comes from Moshi, so how a style string maps to an enum value is
     * decided outside this class.
     */
    private val projectStyleAdapter: JsonAdapter<ProjectStyle> = moshi.adapter(ProjectStyle::class.java,
    emptySet(), "style")

    /**
     * These adapters are fetched like the required ones; nullability lives only in the declared
     * type, so a null result is stored rather than thrown.
     */
    private val nullableProjectImageMapAdapter: JsonAdapter<ProjectImageMap?> =
            moshi.adapter(ProjectImageMap::class.java, emptySet(), "imageMap")

    private val nullableProjectTextMapAdapter: JsonAdapter<ProjectTextMap?> =
            moshi.adapter(ProjectTextMap::class.java, emptySet(), "textMap")

    private val nullableProjectActionMapAdapter: JsonAdapter<ProjectActionMap?> =
            moshi.adapter(ProjectActionMap::class.java, emptySet(), "actionMap")

    private val nullableProjectIconMapAdapter: JsonAdapter<ProjectIconMap?> =
            moshi.adapter(ProjectIconMap::class.java, emptySet(), "iconMap")

    /**
     * Built as a parameterized List<Point>, so each array element goes through Moshi's Point
     * adapter.
     */
    private val nullableListOfPointAdapter: JsonAdapter<List<Point>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Point::class.java),
    emptySet(), "dataPoints")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProjectItem"})"

    override fun fromJson(reader: JsonReader): ProjectItem {
        var style: ProjectStyle? = null
        var imageMap: ProjectImageMap? = null
        var textMap: ProjectTextMap? = null
        var actionMap: ProjectActionMap? = null
        var iconMap: ProjectIconMap? = null
        var dataPoints: List<Point>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Style is the one required field. A JSON null throws here, and an absent key
                // throws at construction.
                0 -> style = projectStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
                "style", reader)
                // For {"style":...,"image_map":null}, imageMap stays null, the same as when the
                // key is omitted, so the two cases look alike after parsing.
                1 -> imageMap = nullableProjectImageMapAdapter.fromJson(reader)
                2 -> textMap = nullableProjectTextMapAdapter.fromJson(reader)
                3 -> actionMap = nullableProjectActionMapAdapter.fromJson(reader)
                4 -> iconMap = nullableProjectIconMapAdapter.fromJson(reader)
                5 -> dataPoints = nullableListOfPointAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values are both consumed, so extra keys in the input
                    // cause no failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only style can throw here. The optional fields pass through as read, so an item with
        // just a style is valid.
        return ProjectItem(
            style = style ?: throw Util.missingProperty("style", "style", reader),
            imageMap = imageMap,
            textMap = textMap,
            actionMap = actionMap,
            iconMap = iconMap,
            dataPoints = dataPoints
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectItem?) {
        // A null ProjectItem throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        projectStyleAdapter.toJson(writer, value.style)
        // Every optional name is written even when its value is null. With Moshi's JsonWriter,
        // such a pair appears as null only if serializeNulls is on; otherwise the name is dropped.
        writer.name("image_map")
        nullableProjectImageMapAdapter.toJson(writer, value.imageMap)
        writer.name("text_map")
        nullableProjectTextMapAdapter.toJson(writer, value.textMap)
        writer.name("action_map")
        nullableProjectActionMapAdapter.toJson(writer, value.actionMap)
        writer.name("icon_map")
        nullableProjectIconMapAdapter.toJson(writer, value.iconMap)
        writer.name("data_points")
        nullableListOfPointAdapter.toJson(writer, value.dataPoints)
        writer.endObject()
    }
}
