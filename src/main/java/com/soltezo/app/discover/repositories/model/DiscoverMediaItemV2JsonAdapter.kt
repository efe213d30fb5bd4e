/*
 * Converts DiscoverMediaItemV2 to and from a JSON object, handing each field to a Moshi adapter
 * that is looked up once at construction. fromJson walks the object's keys and records in a bit
 * mask which of the ten fields were present. If all were present it calls the normal constructor;
 * otherwise it calls a reflectively found defaults constructor that fills the missing fields from
 * the data class defaults. toJson writes every field in a fixed order under the same key names.
 * The cached constructor reference is the only state kept between calls.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverMediaItemV2JsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverMediaItemV2>() {

    /**
     * Each name's index here is the number matched in fromJson's when branches, so reordering this
     * list means renumbering those branches and their mask bits. seekToPosition is read under its
     * camelCase property name, unlike the snake_case keys.
     */
    private val options = JsonReader.Options.of(
        "id",
        "_type",
        "style",
        "text_map",
        "action_map",
        "image_map",
        "video",
        "analytics",
        "seekToPosition",
        "flair"
    )

    /**
     * The last argument is the property name Moshi uses in error messages, not the JSON key.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val discoverItemTypeAdapter = moshi.adapter<DiscoverItemType?>(DiscoverItemType::class.java, emptySet(), "_type")
    private val nullableDiscoverStyleAdapter = moshi.adapter<DiscoverStyle?>(DiscoverStyle::class.java, emptySet(), "style")
    private val nullableTextMapV2Adapter = moshi.adapter<TextMapV2?>(TextMapV2::class.java, emptySet(), "textMap")
    private val nullableActionMapV2Adapter = moshi.adapter<ActionMapV2?>(ActionMapV2::class.java, emptySet(), "actionMap")
    private val nullableImageMapV2Adapter = moshi.adapter<ImageMapV2?>(ImageMapV2::class.java, emptySet(), "imageMap")
    private val nullableVideoAdapter = moshi.adapter<Video?>(Video::class.java, emptySet(), "video")
    private val nullableDiscoverAnalyticContainerV2Adapter =
        moshi.adapter<DiscoverAnalyticContainerV2?>(DiscoverAnalyticContainerV2::class.java, emptySet(), "analytics")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "seekToPosition")
    private val nullableListOfDiscoverFlairAdapter =
        moshi.adapter<List<DiscoverFlair>?>(Types.newParameterizedType(List::class.java, DiscoverFlair::class.java),
            emptySet(),
            "flair")

    /**
     * Looked up lazily on the first object that lacks a field, then reused; concurrent first calls
     * may each do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiscoverMediaItemV2>? = null

    override fun fromJson(reader: JsonReader): DiscoverMediaItemV2 {
        // Starts with all bits set; bit n is cleared when the key at options index n is read, even
        // if its value is null.
        var constructorDefaultMask: Int = -1
        var id: String? = null
        var type_: DiscoverItemType? = null
        var style: DiscoverStyle? = null
        var textMap: TextMapV2? = null
        var actionMap: ActionMapV2? = null
        var imageMap: ImageMapV2? = null
        var video: Video? = null
        var analytics: DiscoverAnalyticContainerV2? = null
        var seekToPosition: Long? = null
        var flair: List<DiscoverFlair>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored so that extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x1.inv())
                }

                1 -> {
                    // An explicit null _type is rejected, whereas a missing _type falls back to
                    // the MEDIA default through the defaults constructor.
                    type_ = discoverItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_type", "_type", reader)
                    constructorDefaultMask = constructorDefaultMask and (0x2.inv())
                }

                2 -> {
                    style = nullableDiscoverStyleAdapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x4.inv())
                }

                3 -> {
                    textMap = nullableTextMapV2Adapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x8.inv())
                }

                4 -> {
                    actionMap = nullableActionMapV2Adapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x10.inv())
                }

                5 -> {
                    imageMap = nullableImageMapV2Adapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x20.inv())
                }

                6 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x40.inv())
                }

                7 -> {
                    analytics = nullableDiscoverAnalyticContainerV2Adapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x80.inv())
                }

                8 -> {
                    seekToPosition = nullableLongAdapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x100.inv())
                }

                9 -> {
                    flair = nullableListOfDiscoverFlairAdapter.fromJson(reader)
                    constructorDefaultMask = constructorDefaultMask and (0x200.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which means all ten keys were present
        // and no default is needed. type_!! holds because bit 1 is cleared only after a non-null
        // _type was read.
        return if (constructorDefaultMask == 0xfffffc00.toInt()) {
            DiscoverMediaItemV2(
                id = id,
                _type = type_!!,
                style = style,
                textMap = textMap,
                actionMap = actionMap,
                imageMap = imageMap,
                video = video,
                analytics = analytics,
                seekToPosition = seekToPosition,
                flair = flair,
            )
        } else {
            // For example, an object with only id and style leaves the mask at -1 & ~0x1 & ~0x4 =
            // 0xfffffffa. That is not 0xfffffc00, so this path runs and the constructor supplies
            // defaults for _type and the seven other absent fields.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the data class parameters, with Kotlin's List seen as
                // java.util.List (MutableList here). They are followed by the int mask and the
                // marker type that identify the defaults constructor.
                localConstructor = DiscoverMediaItemV2::class.java.getDeclaredConstructor(
                    String::class.java,
                    DiscoverItemType::class.java,
                    DiscoverStyle::class.java,
                    TextMapV2::class.java,
                    ActionMapV2::class.java,
                    ImageMapV2::class.java,
                    Video::class.java,
                    DiscoverAnalyticContainerV2::class.java,
                    Long::class.javaObjectType,
                    MutableList::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits in the mask tell the constructor which arguments to replace with their
            // defaults; the trailing null fills the marker parameter.
            var result = localConstructor.newInstance(
                id,
                type_,
                style,
                textMap,
                actionMap,
                imageMap,
                video,
                analytics,
                seekToPosition,
                flair,
                constructorDefaultMask,
                null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiscoverMediaItemV2?) {
        // Null items are refused here; callers that need to write null must use a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All ten names are emitted even when values are null; whether a null pair actually
        // appears depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("_type")
        discoverItemTypeAdapter.toJson(writer, value_._type)
        writer.name("style")
        nullableDiscoverStyleAdapter.toJson(writer, value_.style)
        writer.name("text_map")
        nullableTextMapV2Adapter.toJson(writer, value_.textMap)
        writer.name("action_map")
        nullableActionMapV2Adapter.toJson(writer, value_.actionMap)
        writer.name("image_map")
        nullableImageMapV2Adapter.toJson(writer, value_.imageMap)
        writer.name("video")
        nullableVideoAdapter.toJson(writer, value_.video)
        writer.name("analytics")
        nullableDiscoverAnalyticContainerV2Adapter.toJson(writer, value_.analytics)
        writer.name("seekToPosition")
        nullableLongAdapter.toJson(writer, value_.seekToPosition)
        writer.name("flair")
        nullableListOfDiscoverFlairAdapter.toJson(writer, value_.flair)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiscoverMediaItemV2)"
    }
}
