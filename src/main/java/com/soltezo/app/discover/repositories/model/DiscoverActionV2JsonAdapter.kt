/*
 * Converts DiscoverActionV2 to and from a JSON object with snake_case keys. fromJson matches each
 * key by its index in options and hands the value to a type-specific adapter obtained from Moshi.
 * It also records in mask0 which of the four defaulted fields appeared. When all four did, it uses
 * the primary constructor; otherwise it passes the mask to a defaults-filling constructor, which
 * is looked up once and cached in constructorRef. toJson writes all six keys in the order of
 * options.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverActionV2JsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverActionV2>() {

    private val options: JsonReader.Options = JsonReader.Options.of("action_type", "action_subtype", "url", "target_id", "analytics", "title")

    private val discoverActionTypeAdapter: JsonAdapter<DiscoverActionType> = moshi.adapter<DiscoverActionType?>(DiscoverActionType::class.java, emptySet(), "actionType")

    private val nullableDiscoverActionSubtypeAdapter: JsonAdapter<DiscoverActionSubtype?> = moshi.adapter<DiscoverActionSubtype?>(DiscoverActionSubtype::class.java, emptySet(), "actionSubtype")

    /**
     * This one nullable string adapter serves url, target_id and title alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    private val nullableDiscoverAnalyticContainerV2Adapter: JsonAdapter<DiscoverAnalyticContainerV2?> = moshi.adapter<DiscoverAnalyticContainerV2?>(DiscoverAnalyticContainerV2::class.java, emptySet(), "analytics")

    @Volatile
    private var constructorRef: Constructor<DiscoverActionV2>? = null

    override fun fromJson(reader: JsonReader): DiscoverActionV2 {
        // Every field starts null, and only actionType is checked for absence after the loop.
        var actionType: DiscoverActionType? = null
        var actionSubtype: DiscoverActionSubtype? = null
        var url: String? = null
        var targetId: String? = null
        var analytics: DiscoverAnalyticContainerV2? = null
        var title: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // actionType is non-null with no default, so a JSON null throws at once.
                0 -> actionType = discoverActionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType", "action_type", reader)
                1 -> {
                    // No mask bit is cleared here because actionSubtype has no default, so an
                    // absent key leaves it null on both construction paths.
                    actionSubtype = nullableDiscoverActionSubtypeAdapter.fromJson(reader)
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    targetId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    analytics = nullableDiscoverAnalyticContainerV2Adapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 is every bit set except bits 2 to 5, meaning url, target_id, analytics and
        // title were all read. Example: with only action_type and url present, mask0 is
        // 0xfffffffb, so the reflective path defaults targetId, analytics and title.
        return if (mask0 == 0xffffffc3.toInt()) {
            DiscoverActionV2(
                actionType ?: throw Util.missingProperty("actionType", "action_type", reader),
                actionSubtype, url, targetId, analytics, title
            )
        } else {
            // These parameter types must follow the constructor's order, then the Int mask and the
            // marker type; any change to the class's parameters needs the same change here.
            val localConstructor: Constructor<DiscoverActionV2> = this.constructorRef ?: DiscoverActionV2::class.java.getDeclaredConstructor(
                DiscoverActionType::class.java, DiscoverActionSubtype::class.java,
                String::class.java, String::class.java, DiscoverAnalyticContainerV2::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                actionType ?: throw Util.missingProperty("actionType", "action_type", reader),
                actionSubtype, url, targetId, analytics, title, mask0, null
            )
        }
    }

    /**
     * Null fields still reach their adapters; whether a null entry appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DiscoverActionV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_type")
        discoverActionTypeAdapter.toJson(writer, value.actionType)
        writer.name("action_subtype")
        nullableDiscoverActionSubtypeAdapter.toJson(writer, value.actionSubtype)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("target_id")
        nullableStringAdapter.toJson(writer, value.targetId)
        writer.name("analytics")
        nullableDiscoverAnalyticContainerV2Adapter.toJson(writer, value.analytics)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverActionV2)"
}
