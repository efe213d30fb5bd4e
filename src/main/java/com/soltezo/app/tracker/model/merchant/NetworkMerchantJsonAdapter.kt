/*
 * Converts NetworkMerchant to and from a JSON object with Moshi's streaming reader and writer. The
 * per-type adapters are looked up once from the Moshi instance at construction and reused by both
 * directions. fromJson matches each key against the fixed option list by index and hands its value
 * to the matching adapter. It then rejects the object unless id and name both ended up non-null.
 * toJson writes all twelve keys in one fixed order.
 */
package com.soltezo.app.tracker.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkMerchantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkMerchant>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on that order, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "logoUrl",
            "heroUrl",
            "websiteUrl",
            "trackingSupported",
            "isRouteMerchant",
            "mobileClaimProcess",
            "contacts",
            "brandedContentImageUrl",
            "brandedContentImageLinkUrl",
            "isReturnsEnabled",
        )

    /**
     * Serves only the required id and name; it can still return null for an explicit JSON null,
     * which fromJson checks right after each read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logoUrl",
        )

    /**
     * The boxed Boolean type is requested so that a JSON null can come back as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "trackingSupported",
        )

    /**
     * A parameterized List<Contact> type keeps the element type, so Moshi resolves Contact's own
     * adapter for each entry.
     */
    private val nullableListOfContactAdapter: JsonAdapter<List<Contact>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Contact::class.java),
            emptySet(),
            "contacts",
        )

    /**
     * Every local starts as null, and a repeated key simply overwrites the earlier value, so the
     * last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): NetworkMerchant {
        var id: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var heroUrl: String? = null
        var websiteUrl: String? = null
        var trackingSupported: Boolean? = null
        var isRouteMerchant: Boolean? = null
        var mobileClaimProcess: String? = null
        var contacts: List<Contact>? = null
        var brandedContentImageUrl: String? = null
        var brandedContentImageLinkUrl: String? = null
        var isReturnsEnabled: Boolean? = null
        // The input must start with a JSON object; any other token makes the reader throw before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader sits at the next key,
                    // which lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null fails here with unexpectedNull,
                    // unlike a missing key, which fails after the loop with missingProperty.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    // Optional fields accept an explicit null, and a missing key leaves them null,
                    // so the two cases cannot be told apart afterwards.
                    logoUrl = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    heroUrl = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    websiteUrl = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    trackingSupported = nullableBooleanAdapter.fromJson(reader)
                }

                6 -> {
                    isRouteMerchant = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    mobileClaimProcess = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    contacts = nullableListOfContactAdapter.fromJson(reader)
                }

                9 -> {
                    brandedContentImageUrl = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    brandedContentImageLinkUrl = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    isReturnsEnabled = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // Presence of id and name is checked only after the whole object is read, because a
        // required key may come anywhere; for example {"name":"A"} gets through the loop and then
        // fails with missingProperty for id.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // Past the checks, id and name are smart-cast to non-null, while the ten optional values
        // are passed on whether or not they were seen.
        return NetworkMerchant(
            id = id,
            name = name,
            logoUrl = logoUrl,
            heroUrl = heroUrl,
            websiteUrl = websiteUrl,
            trackingSupported = trackingSupported,
            isRouteMerchant = isRouteMerchant,
            mobileClaimProcess = mobileClaimProcess,
            contacts = contacts,
            brandedContentImageUrl = brandedContentImageUrl,
            brandedContentImageLinkUrl = brandedContentImageLinkUrl,
            isReturnsEnabled = isReturnsEnabled,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NetworkMerchant?,
    ) {
        // A null value is rejected up front, so this adapter never writes a JSON null in place of
        // the whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they had in the JSON that was
        // read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("heroUrl")
        nullableStringAdapter.toJson(writer, value_.heroUrl)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("trackingSupported")
        nullableBooleanAdapter.toJson(writer, value_.trackingSupported)
        writer.name("isRouteMerchant")
        nullableBooleanAdapter.toJson(writer, value_.isRouteMerchant)
        writer.name("mobileClaimProcess")
        nullableStringAdapter.toJson(writer, value_.mobileClaimProcess)
        writer.name("contacts")
        nullableListOfContactAdapter.toJson(writer, value_.contacts)
        writer.name("brandedContentImageUrl")
        nullableStringAdapter.toJson(writer, value_.brandedContentImageUrl)
        writer.name("brandedContentImageLinkUrl")
        nullableStringAdapter.toJson(writer, value_.brandedContentImageLinkUrl)
        writer.name("isReturnsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isReturnsEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkMerchant)"
}
