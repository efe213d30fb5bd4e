/*
 * Converts between a JSON object and PoweredByRouteSuccessNetwork, which has one boolean field and
 * seven required string fields. fromJson makes one pass over the object's keys and stores each
 * value in a local nullable. It builds the instance only after endObject, so every field can be
 * checked for absence at that point. toJson writes all eight keys in the same fixed order. The
 * class keeps no state between calls apart from its two adapters.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class PoweredByRouteSuccessNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoweredByRouteSuccessNetwork>() {

    /**
     * Order matters here: selectName returns the position in this list, and the when branches in
     * fromJson are keyed to those positions, so adding or reordering names means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showTitle", "subTitle",
        "checkoutURL", "productImageURL", "actionButtonTitle", "productTitle", "merchantName",
        "merchantId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean?>(Boolean::class.java,
        emptySet(), "showTitle")

    /**
     * One non-null adapter is reused for all seven string fields, so a JSON null for any of them
     * reaches the unexpectedNull throws below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
        "subTitle")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PoweredByRouteSuccessNetwork {
        // These start as null so absence can be detected after the loop; a JSON null throws inside
        // the loop, so null here means the key never appeared.
        var showTitle: Boolean? = null
        var subTitle: String? = null
        var checkoutURL: String? = null
        var productImageURL: String? = null
        var actionButtonTitle: String? = null
        var productTitle: String? = null
        var merchantName: String? = null
        var merchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property and the JSON key, which are identical for every
                // field here; a repeated key overwrites the earlier value.
                0 -> showTitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTitle", "showTitle", reader)
                1 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                2 -> checkoutURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutURL", "checkoutURL", reader)
                3 -> productImageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productImageURL", "productImageURL", reader)
                4 -> actionButtonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionButtonTitle", "actionButtonTitle", reader)
                5 -> productTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productTitle", "productTitle", reader)
                6 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName", "merchantName", reader)
                7 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For input such as {"showTitle":true,"extra":{"a":1}}, "extra" maps to -1 and
                    // its whole value, nested or not, is consumed so the next hasNext starts at a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in this order and the first absent one throws, so {"showTitle":true}
        // alone fails on subTitle.
        return PoweredByRouteSuccessNetwork(
            showTitle = showTitle ?: throw Util.missingProperty("showTitle", "showTitle", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
            checkoutURL = checkoutURL ?: throw Util.missingProperty("checkoutURL", "checkoutURL", reader),
            productImageURL = productImageURL ?: throw Util.missingProperty("productImageURL","productImageURL", reader),
            actionButtonTitle = actionButtonTitle ?: throw Util.missingProperty("actionButtonTitle","actionButtonTitle", reader),
            productTitle = productTitle ?: throw Util.missingProperty("productTitle", "productTitle", reader),
            merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PoweredByRouteSuccessNetwork?) {
        // Callers with a nullable value must go through nullSafe(), which deals with null before
        // this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showTitle")
        booleanAdapter.toJson(writer, value_.showTitle)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("checkoutURL")
        stringAdapter.toJson(writer, value_.checkoutURL)
        writer.name("productImageURL")
        stringAdapter.toJson(writer, value_.productImageURL)
        writer.name("actionButtonTitle")
        stringAdapter.toJson(writer, value_.actionButtonTitle)
        writer.name("productTitle")
        stringAdapter.toJson(writer, value_.productTitle)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value_.merchantName)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("PoweredByRouteSuccessNetwork").append(')') }
}
