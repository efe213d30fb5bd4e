/*
 * Converts ResolveMerchant to and from JSON with Moshi, mapping the imageURL and merchantContacts
 * keys onto the imageUrl and contacts properties. fromJson reads keys in any order into locals and
 * fails on a null or missing id, name or preferredResolution. Because heroImageURL has a default,
 * a bit mask records whether its key was seen. If it was, the primary constructor runs; otherwise
 * a default-arguments constructor, found by reflection and cached, fills it in. toJson hands all
 * eight properties to the writer in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ResolutionPreference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ResolveMerchantJsonAdapter(moshi: Moshi) : JsonAdapter<com.soltezo.app.resolve.model.ResolveMerchant>() {
    /**
     * Positions 0 to 7 are the indexes fromJson switches on; these are JSON names, not property
     * names.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "imageURL",
        "hasRoutePlus",
        "merchantContacts",
        "merchantSettings",
        "preferredResolution",
        "heroImageURL"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")
    /**
     * Reused for both imageUrl and heroImageURL; the last argument is only a label.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "imageUrl")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be held.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(), "hasRoutePlus")
    /**
     * Builds the List<ResolveMerchantContact> type at runtime so Moshi can choose an element
     * adapter.
     */
    private val nullableListOfResolveMerchantContactAdapter = moshi.adapter<List<com.soltezo.app.resolve.model.ResolveMerchantContact>?>(
        Types.newParameterizedType(List::class.java, com.soltezo.app.resolve.model.ResolveMerchantContact::class.java), 
        emptySet<Annotation>(), 
        "contacts"
    )
    private val nullableListOfMerchantSettingsAdapter = moshi.adapter<List<MerchantSettings>?>(
        Types.newParameterizedType(List::class.java, MerchantSettings::class.java), 
        emptySet<Annotation>(), 
        "merchantSettings"
    )
    private val resolutionPreferenceAdapter = moshi.adapter<ResolutionPreference>(ResolutionPreference::class.java, emptySet<Annotation>(), "preferredResolution")

    /**
     * Volatile, so a constructor stored by one thread is visible to others; two threads racing on
     * it only both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<com.soltezo.app.resolve.model.ResolveMerchant>? = null

    /**
     * Capacity 37 equals the final text length: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ResolveMerchant").append(')')
    }

    override fun fromJson(reader: JsonReader): com.soltezo.app.resolve.model.ResolveMerchant {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var hasRoutePlus: Boolean? = null
        var contacts: List<com.soltezo.app.resolve.model.ResolveMerchantContact>? = null
        var merchantSettings: List<MerchantSettings>? = null
        var preferredResolution: ResolutionPreference? = null
        var heroImageURL: String? = null
        // Starts with all 32 bits set, meaning every defaultable parameter takes its default; bit
        // 7 belongs to heroImageURL, the eighth parameter.
        var mask: Int = -1 // Bit 0x80 is cleared once heroImageURL has been read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    hasRoutePlus = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    contacts = nullableListOfResolveMerchantContactAdapter.fromJson(reader)
                }
                5 -> {
                    merchantSettings = nullableListOfMerchantSettingsAdapter.fromJson(reader)
                }
                6 -> {
                    preferredResolution = resolutionPreferenceAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("preferredResolution", "preferredResolution", reader)
                }
                7 -> {
                    heroImageURL = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed
                    // through rather than the default.
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff7f is -1 with only bit 7 cleared, so heroImageURL was present and the primary
        // constructor runs. If the key was absent, mask stays -1 and control falls through to the
        // reflective path.
        if (mask == 0xffffff7f.toInt()) {
            return com.soltezo.app.resolve.model.ResolveMerchant(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl,
                hasRoutePlus = hasRoutePlus,
                contacts = contacts,
                merchantSettings = merchantSettings,
                preferredResolution = preferredResolution ?: throw Util.missingProperty("preferredResolution", "preferredResolution", reader),
                heroImageURL = heroImageURL
            )
        }

        // Reads the field once, so the null check and the later use see the same value.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Kotlin's synthetic constructor takes the eight property types, then an Int mask of
            // defaulted parameters, then a marker parameter.
            localConstructor = com.soltezo.app.resolve.model.ResolveMerchant::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                ResolutionPreference::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }

        // Passing mask -1 makes the constructor apply heroImageURL's default; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl,
            hasRoutePlus,
            contacts,
            merchantSettings,
            preferredResolution ?: throw Util.missingProperty("preferredResolution", "preferredResolution", reader),
            heroImageURL,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.soltezo.app.resolve.model.ResolveMerchant?) {
        // Callers that need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key names and order mirror options; nulls in optional fields go to the writer, which
        // decides whether to emit them.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // Writes under imageURL rather than the property name, so the output parses back through
        // options.
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("hasRoutePlus")
        nullableBooleanAdapter.toJson(writer, value_.hasRoutePlus)
        writer.name("merchantContacts")
        nullableListOfResolveMerchantContactAdapter.toJson(writer, value_.contacts)
        writer.name("merchantSettings")
        nullableListOfMerchantSettingsAdapter.toJson(writer, value_.merchantSettings)
        writer.name("preferredResolution")
        resolutionPreferenceAdapter.toJson(writer, value_.preferredResolution)
        writer.name("heroImageURL")
        nullableStringAdapter.toJson(writer, value_.heroImageURL)
        writer.endObject()
    }
}
