/*
 * Converts CarbonOffsetProject to and from JSON objects with Moshi. fromJson walks the object key
 * by key and matches names against a fixed options table. It hands values to shared String,
 * LatLngModel and Boolean adapters and tracks in a bitmask whether the one defaulted field was
 * seen. It then builds the object directly or, when cardDismissed was absent, through the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all eight
 * properties in a fixed order under the same keys that fromJson reads.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ClassName")
class CarbonOffsetProjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarbonOffsetProject>() {
    /**
     * Index order here is the contract for the when branches in fromJson: selectName returns 0 for
     * id up to 7 for cardDismissed, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "card_title",
            "card_subtitle", "icon", "icon_title", "icon_subtitle", "location", "cardDismissed")

    /**
     * One String adapter serves all six string fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val latLngModelAdapter: JsonAdapter<LatLngModel> = moshi.adapter(LatLngModel::class.java,
            emptySet(), "location")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "cardDismissed")

    @Volatile
    private var constructorRef: Constructor<CarbonOffsetProject>? = null

    override fun fromJson(reader: JsonReader): CarbonOffsetProject? {
        var id: String? = null
        var cardTitle: String? = null
        var cardSubtitle: String? = null
        var iconUrl: String? = null
        var iconTitle: String? = null
        var iconSubtitle: String? = null
        var location: LatLngModel? = null
        // Starts as false so the defaults constructor still receives a valid primitive when the
        // key is missing; that value is replaced by the default because bit 7 of mask0 stays set.
        var cardDismissed: Boolean? = false
        // All 32 bits set means every parameter uses its default. A read clears that parameter's
        // bit, and only cardDismissed, parameter 7, has a default to clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats overwrites the earlier value, since each branch just assigns.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once; a key that never appears is
                    // caught after endObject instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    cardTitle = stringAdapter.fromJson(reader)
                    if (cardTitle == null) {
                        throw Util.unexpectedNull("cardTitle", "card_title", reader)
                    }
                }
                2 -> {
                    cardSubtitle = stringAdapter.fromJson(reader)
                    if (cardSubtitle == null) {
                        throw Util.unexpectedNull("cardSubtitle", "card_subtitle",
                                reader)
                    }
                }
                3 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw Util.unexpectedNull("iconUrl", "icon", reader)
                    }
                }
                4 -> {
                    iconTitle = stringAdapter.fromJson(reader)
                    if (iconTitle == null) {
                        throw Util.unexpectedNull("iconTitle", "icon_title", reader)
                    }
                }
                5 -> {
                    iconSubtitle = stringAdapter.fromJson(reader)
                    if (iconSubtitle == null) {
                        throw Util.unexpectedNull("iconSubtitle", "icon_subtitle",
                                reader)
                    }
                }
                6 -> {
                    location = latLngModelAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                7 -> {
                    cardDismissed = booleanAdapter.fromJson(reader)
                    if (cardDismissed == null) {
                        throw Util.unexpectedNull("cardDismissed", "cardDismissed", reader)
                    }
                    // Clears bit 7 (0x80): -1 becomes 0xffffff7f, which marks cardDismissed as
                    // given.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with cardDismissed present, mask0 is 0xffffff7f and the plain constructor runs;
        // without it, mask0 stays -1 and the reflective path applies the default false.
        if (mask0 == 0xffffff7f.toInt()) {
            // All parameters except the defaults are provided, it's fine to use the
            // constructor directly
            return CarbonOffsetProject(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                cardTitle = cardTitle ?: throw Util.missingProperty("cardTitle", "card_title",
                        reader),
                cardSubtitle = cardSubtitle ?: throw
                        Util.missingProperty("cardSubtitle", "card_subtitle", reader),
                iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
                iconTitle = iconTitle ?: throw Util.missingProperty("iconTitle", "icon_title",
                        reader),
                iconSubtitle = iconSubtitle ?: throw
                        Util.missingProperty("iconSubtitle", "icon_subtitle", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                cardDismissed = cardDismissed as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarbonOffsetProject> =
                this.constructorRef ?:
                        CarbonOffsetProject::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, LatLngModel::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Arguments follow constructor order, then come the mask and a null placeholder for
            // the marker parameter. A required field that is still missing throws missingProperty
            // before construction.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                cardTitle ?: throw Util.missingProperty("cardTitle", "card_title", reader),
                cardSubtitle ?: throw Util.missingProperty("cardSubtitle", "card_subtitle",
                        reader),
                iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
                iconTitle ?: throw Util.missingProperty("iconTitle", "icon_title", reader),
                iconSubtitle ?: throw Util.missingProperty("iconSubtitle", "icon_subtitle",
                        reader),
                location ?: throw Util.missingProperty("location", "location", reader),
                cardDismissed,
                mask0,
                null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarbonOffsetProject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property, including cardDismissed, so output read back by fromJson always
        // takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("card_title")
        stringAdapter.toJson(writer, value.cardTitle)
        writer.name("card_subtitle")
        stringAdapter.toJson(writer, value.cardSubtitle)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_title")
        stringAdapter.toJson(writer, value.iconTitle)
        writer.name("icon_subtitle")
        stringAdapter.toJson(writer, value.iconSubtitle)
        writer.name("location")
        latLngModelAdapter.toJson(writer, value.location)
        writer.name("cardDismissed")
        booleanAdapter.toJson(writer, value.cardDismissed)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; 41 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CarbonOffsetProject").append(')') 
    }
}
