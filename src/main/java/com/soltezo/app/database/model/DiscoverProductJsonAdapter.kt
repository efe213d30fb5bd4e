/*
 * Converts DiscoverProduct to and from JSON, mapping each snake_case key to its property. fromJson
 * reads keys in any order into local variables through type-specific delegate adapters, then
 * builds the product, failing when id is null or missing. toJson writes all seventeen keys in a
 * fixed order using the same delegates. The options table and the when branches must stay in step,
 * because selectName returns positions in that table.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoverProductJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverProduct>() {
    /**
     * Each name's position here is the number matched in fromJson, so adding or reordering a name
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "compare_at_price", "created_on", "description", "id", "images", "merchant_id", "name", "price",
        "purchase_url", "route_verified", "store_domain", "store_hero", "store_logo", "store_name", "tags",
        "updated_on", "vendor"
    )

    /**
     * One delegate serves all fourteen nullable String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "compareAtPrice")

    /**
     * Used only for id; a null it returns is turned into an exception in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDiscoverImagesAdapter: JsonAdapter<DiscoverImages?> =
        moshi.adapter(DiscoverImages::class.java, emptySet(), "images")

    /**
     * The boxed Boolean class is requested so that a JSON null can be kept as null rather than
     * forced into a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "routeVerified")

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverProduct)"

    /**
     * Every field starts at null so keys may arrive in any order or be left out.
     */
    override fun fromJson(reader: JsonReader): DiscoverProduct {
        var compareAtPrice: String? = null
        var createdOn: String? = null
        var description: String? = null
        var id: String? = null
        var images: DiscoverImages? = null
        var merchantId: String? = null
        var name: String? = null
        var price: String? = null
        var purchaseUrl: String? = null
        var routeVerified: Boolean? = null
        var storeDomain: String? = null
        var storeHero: String? = null
        var storeLogo: String? = null
        var storeName: String? = null
        var tags: String? = null
        var updatedOn: String? = null
        var vendor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed; a key
            // repeated in one object overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> compareAtPrice = nullableStringAdapter.fromJson(reader)
                1 -> createdOn = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                // An explicit null for id fails here at once, naming the reader's path.
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> images = nullableDiscoverImagesAdapter.fromJson(reader)
                5 -> merchantId = nullableStringAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
                7 -> price = nullableStringAdapter.fromJson(reader)
                8 -> purchaseUrl = nullableStringAdapter.fromJson(reader)
                9 -> routeVerified = nullableBooleanAdapter.fromJson(reader)
                10 -> storeDomain = nullableStringAdapter.fromJson(reader)
                11 -> storeHero = nullableStringAdapter.fromJson(reader)
                12 -> storeLogo = nullableStringAdapter.fromJson(reader)
                13 -> storeName = nullableStringAdapter.fromJson(reader)
                14 -> tags = nullableStringAdapter.fromJson(reader)
                15 -> updatedOn = nullableStringAdapter.fromJson(reader)
                16 -> vendor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its whole value, nested or not, are consumed so the
                    // next pass starts at a fresh key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If id never appeared, its local is still null and construction fails with a
        // missing-property error; other absent fields stay null.
        return DiscoverProduct(
            compareAtPrice = compareAtPrice,
            createdOn = createdOn,
            description = description,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            images = images,
            merchantId = merchantId,
            name = name,
            price = price,
            purchaseUrl = purchaseUrl,
            routeVerified = routeVerified,
            storeDomain = storeDomain,
            storeHero = storeHero,
            storeLogo = storeLogo,
            storeName = storeName,
            tags = tags,
            updatedOn = updatedOn,
            vendor = vendor
        )
    }

    /**
     * Writes every property, null ones included, in options order; whether a key with a null value
     * shows in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DiscoverProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("compare_at_price")
        nullableStringAdapter.toJson(writer, value.compareAtPrice)
        writer.name("created_on")
        nullableStringAdapter.toJson(writer, value.createdOn)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("images")
        nullableDiscoverImagesAdapter.toJson(writer, value.images)
        writer.name("merchant_id")
        nullableStringAdapter.toJson(writer, value.merchantId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("purchase_url")
        nullableStringAdapter.toJson(writer, value.purchaseUrl)
        writer.name("route_verified")
        nullableBooleanAdapter.toJson(writer, value.routeVerified)
        writer.name("store_domain")
        nullableStringAdapter.toJson(writer, value.storeDomain)
        writer.name("store_hero")
        nullableStringAdapter.toJson(writer, value.storeHero)
        writer.name("store_logo")
        nullableStringAdapter.toJson(writer, value.storeLogo)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value.storeName)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value.tags)
        writer.name("updated_on")
        nullableStringAdapter.toJson(writer, value.updatedOn)
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.endObject()
    }
}
