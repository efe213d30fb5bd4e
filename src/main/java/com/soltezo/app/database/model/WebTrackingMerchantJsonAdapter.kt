/*
 * Reads and writes WebTrackingMerchant as a JSON object through Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per distinct property type from the given
 * Moshi instance, and fromJson and toJson pass each property through them. Reading matches names
 * against a fixed option table whose positions drive the numbered branches, so the table and the
 * branches must keep the same order. Writing emits all eleven names in declaration order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebTrackingMerchantJsonAdapter(moshi : Moshi) : JsonAdapter<WebTrackingMerchant>() {

    /**
     * selectName returns positions in this list, 0 for brandedContentImageLinkUrl up to 10 for
     * websiteUrl, or -1 for any other name, so inserting a name here shifts every later branch in
     * fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("brandedContentImageLinkUrl", "brandedContentImageUrl", "heroUrl", "id",
            "isRouteMerchant", "isSmsOrderUpdatesEnabled", "logoUrl", "merchantNav", "merchantPlan",
            "name", "websiteUrl")

    /**
     * One String adapter serves all seven string properties, even though only the first field's
     * name is passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "brandedContentImageLinkUrl")

    /**
     * javaObjectType requests the boxed Boolean, so the adapter works with a nullable value rather
     * than a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
    emptySet(), "isRouteMerchant")

    private val nullableMerchantNavAdapter: JsonAdapter<MerchantNav?> =
            moshi.adapter(MerchantNav::class.java, emptySet(), "merchantNav")

    private val nullableMerchantPlanAdapter: JsonAdapter<MerchantPlan?> =
            moshi.adapter(MerchantPlan::class.java, emptySet(), "merchantPlan")

    /**
     * Capacity 41 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("WebTrackingMerchant").append(')') }

    override fun fromJson(reader: JsonReader): WebTrackingMerchant {
        // Every property starts as null, so a key absent from the input yields null in the result
        // rather than an error.
        var brandedContentImageLinkUrl: String? = null
        var brandedContentImageUrl: String? = null
        var heroUrl: String? = null
        var id: String? = null
        var isRouteMerchant: Boolean? = null
        var isSmsOrderUpdatesEnabled: Boolean? = null
        var logoUrl: String? = null
        var merchantNav: MerchantNav? = null
        var merchantPlan: MerchantPlan? = null
        var name: String? = null
        var websiteUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> brandedContentImageLinkUrl = nullableStringAdapter.fromJson(reader)
                1 -> brandedContentImageUrl = nullableStringAdapter.fromJson(reader)
                2 -> heroUrl = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> isRouteMerchant = nullableBooleanAdapter.fromJson(reader)
                5 -> isSmsOrderUpdatesEnabled = nullableBooleanAdapter.fromJson(reader)
                6 -> logoUrl = nullableStringAdapter.fromJson(reader)
                7 -> merchantNav = nullableMerchantNavAdapter.fromJson(reader)
                8 -> merchantPlan = nullableMerchantPlanAdapter.fromJson(reader)
                9 -> name = nullableStringAdapter.fromJson(reader)
                10 -> websiteUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, including any nested object or array, must
                    // both be consumed before the next hasNext call.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property is required, so an empty object {} still produces a merchant with every
        // field null.
        return WebTrackingMerchant(
                    brandedContentImageLinkUrl = brandedContentImageLinkUrl,
                    brandedContentImageUrl = brandedContentImageUrl,
                    heroUrl = heroUrl,
                    id = id,
                    isRouteMerchant = isRouteMerchant,
                    isSmsOrderUpdatesEnabled = isSmsOrderUpdatesEnabled,
                    logoUrl = logoUrl,
                    merchantNav = merchantNav,
                    merchantPlan = merchantPlan,
                    name = name,
                    websiteUrl = websiteUrl
            )
    }

    override fun toJson(writer: JsonWriter, value_: WebTrackingMerchant?) {
        if(value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the option table, and each value, null or not, is
        // handed to its delegate adapter.
        writer.beginObject()
        writer.name("brandedContentImageLinkUrl")
        nullableStringAdapter.toJson(writer, value_.brandedContentImageLinkUrl)
        writer.name("brandedContentImageUrl")
        nullableStringAdapter.toJson(writer, value_.brandedContentImageUrl)
        writer.name("heroUrl")
        nullableStringAdapter.toJson(writer, value_.heroUrl)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isRouteMerchant")
        nullableBooleanAdapter.toJson(writer, value_.isRouteMerchant)
        writer.name("isSmsOrderUpdatesEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isSmsOrderUpdatesEnabled)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("merchantNav")
        nullableMerchantNavAdapter.toJson(writer, value_.merchantNav)
        writer.name("merchantPlan")
        nullableMerchantPlanAdapter.toJson(writer, value_.merchantPlan)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.endObject()
    }
}
