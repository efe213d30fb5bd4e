/*
 * Converts a collection-creation request to and from a JSON object with the keys title,
 * coverImageUrl and visibility. fromJson reads the keys in any order and skips unknown ones. It
 * records in a bit mask which of the two defaulted fields appeared. It then calls the primary
 * constructor when both were read, or otherwise a defaults-filling constructor found by reflection
 * and cached. toJson writes all three keys in fixed order and rejects a null value.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCollectionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCollectionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "coverImageUrl", "visibility")

    /**
     * Shared by title and visibility, so a JSON null for either one makes fromJson throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "coverImageUrl")

    @Volatile
    private var constructorRef: Constructor<CreateCollectionRequest>? = null

    override fun fromJson(reader: JsonReader): CreateCollectionRequest {
        var title: String? = null
        var coverImageUrl: String? = null
        var visibility: String? = null

        // Starts with every bit set; reading coverImageUrl clears bit 1 and reading visibility
        // clears bit 2, so a bit still set means that parameter takes its default. Title has no
        // bit because it must be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    coverImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    visibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility", "visibility", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 has only bits 1 and 2 cleared, meaning every argument was read. Example: JSON
        // holding only title leaves mask0 at -1, so the else branch lets the class supply
        // coverImageUrl and visibility.
        return if (mask0 == 0xfffffff9.toInt()) {
            CreateCollectionRequest(
                title ?: throw Util.missingProperty("title", "title", reader),
                coverImageUrl,
                visibility as String
            )
        } else {
            // The extra Int receives mask0 and the trailing marker argument is passed as null,
            // matching Kotlin's defaults-filling constructor signature.
            val localConstructor: Constructor<CreateCollectionRequest> = this.constructorRef ?: CreateCollectionRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                coverImageUrl,
                visibility,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateCollectionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value.coverImageUrl)
        writer.name("visibility")
        stringAdapter.toJson(writer, value.visibility)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateCollectionRequest)"
}
