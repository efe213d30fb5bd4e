/*
 * Converts between JSON and RecommendedMerchant. It reads snake_case keys into locals in one pass
 * over the object and builds the merchant only after the object is closed. Three fields are
 * required and throw on a JSON null or when absent. The two image fields go through a separate
 * nullable adapter and default to null. toJson writes the five keys in the order of the options
 * table.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class RecommendedMerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedMerchant>() {

    private val options: JsonReader.Options = JsonReader.Options.of("merchant_id", "merchant_name",
        "hero_image", "logo_image", "merchant_route_verified")

    /**
     * Used for merchant_id and merchant_name, where null is an error; the nullable adapter below
     * is kept separate so the image fields can accept null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java,
        emptySet(), "merchantID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "heroImage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean?>(Boolean::class.java,
        emptySet(), "isVerified")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendedMerchant {
        var merchantID: String? = null
        var merchantName: String? = null
        var heroImage: String? = null
        var logoImage: String? = null
        var isVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Here the property and the key differ in the error: a null merchant_id reports
                // both merchantID and merchant_id.
                0 -> merchantID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantID", "merchant_id", reader)
                1 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName", "merchant_name", reader)
                // There is no null check here and no missing-property check later, so an absent
                // key and a null both leave heroImage null.
                2 -> heroImage = nullableStringAdapter.fromJson(reader)
                3 -> logoImage = nullableStringAdapter.fromJson(reader)
                4 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified", "merchant_route_verified", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so a body with only merchant_name
        // fails on merchant_id first.
        return RecommendedMerchant(
            merchantID = merchantID ?: throw Util.missingProperty("merchantID", "merchant_id", reader),
            merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchant_name", reader),
            heroImage = heroImage,
            logoImage = logoImage,
            isVerified = isVerified ?: throw Util.missingProperty("isVerified", "merchant_route_verified", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RecommendedMerchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchant_id")
        stringAdapter.toJson(writer, value_.merchantID)
        writer.name("merchant_name")
        stringAdapter.toJson(writer, value_.merchantName)
        writer.name("hero_image")
        // A null image is still passed to the adapter, not skipped here.
        nullableStringAdapter.toJson(writer, value_.heroImage)
        writer.name("logo_image")
        nullableStringAdapter.toJson(writer, value_.logoImage)
        writer.name("merchant_route_verified")
        booleanAdapter.toJson(writer, value_.isVerified)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("RecommendedMerchant").append(')') }
}
