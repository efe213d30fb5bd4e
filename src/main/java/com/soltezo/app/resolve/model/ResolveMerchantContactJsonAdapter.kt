/*
 * Converts ResolveMerchantContact to and from JSON with Moshi. fromJson matches each key by its
 * position in options and hands the value to a per-type adapter built once in the constructor. It
 * fails when id or type is null or missing. toJson writes the five keys in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ResolveMerchantContactType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ResolveMerchantContactJsonAdapter(moshi: Moshi) : JsonAdapter<com.soltezo.app.resolve.model.ResolveMerchantContact>() {
    /**
     * Positions 0 to 4 are the branch numbers selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "type",
        "email",
        "phone",
        "websiteUrl"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")
    private val resolveMerchantContactTypeAdapter = moshi.adapter<ResolveMerchantContactType>(ResolveMerchantContactType::class.java, emptySet<Annotation>(), "type")
    /**
     * This one adapter serves email, phone and websiteUrl; the last argument is only a label.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "email")

    /**
     * Capacity 44 equals the final text length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ResolveMerchantContact").append(')')
    }

    /**
     * Each property starts as null so a key missing from the object can be detected after the
     * loop.
     */
    override fun fromJson(reader: JsonReader): com.soltezo.app.resolve.model.ResolveMerchantContact {
        var id: String? = null
        var type: ResolveMerchantContactType? = null
        var email: String? = null
        var phone: String? = null
        var websiteUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property fails here, before construction is
                    // attempted.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = resolveMerchantContactTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    websiteUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws if id or type never appeared; the three optional fields stay null when absent.
        return com.soltezo.app.resolve.model.ResolveMerchantContact(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            email = email,
            phone = phone,
            websiteUrl = websiteUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.soltezo.app.resolve.model.ResolveMerchantContact?) {
        // Null values must be handled by wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional fields go to the writer even when null; the writer's settings decide whether
        // the key is emitted.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        resolveMerchantContactTypeAdapter.toJson(writer, value_.type)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.endObject()
    }
}
